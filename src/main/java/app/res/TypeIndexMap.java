package app.res;

import app.data.bean.pay.CommodityType;

/**
 * Maps each CommodityType ordinal to a case index. Types not listed keep 0.
 */
public final class TypeIndexMap {
    // Case index for each CommodityType, looked up by its ordinal
    public static final int[] commodityTypeIndex = new int[CommodityType.values().length];

    static {
        // Indices start at 1, so 0 always means no case for that type.
        commodityTypeIndex[CommodityType.FLASH_CHAT.ordinal()] = 1;
        commodityTypeIndex[CommodityType.GREET.ordinal()] = 2;
        commodityTypeIndex[CommodityType.VISITOR.ordinal()] = 3;
        commodityTypeIndex[CommodityType.VIP.ordinal()] = 4;
    }
}
