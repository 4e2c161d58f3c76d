package app.res;

import app.data.model.ChatEntrySource;

/**
 * Maps each CommodityType ordinal to a case index. Types not listed keep 0.
 */
public final class TypeIndexMap {
    // Case index for each CommodityType, looked up by its ordinal
    public static final int[] commodityTypeIndex = new int[ChatEntrySource.values().length];

    static {
        // Indices start at 1, so 0 always means no case for that type.
        commodityTypeIndex[ChatEntrySource.FLASH_CHAT.ordinal()] = 1;
        commodityTypeIndex[ChatEntrySource.GREET.ordinal()] = 2;
        commodityTypeIndex[ChatEntrySource.VISITOR.ordinal()] = 3;
        commodityTypeIndex[ChatEntrySource.VIP.ordinal()] = 4;
    }
}
