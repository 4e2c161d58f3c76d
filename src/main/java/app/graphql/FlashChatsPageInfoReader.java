/*
 * Reads the page info of a flash-chat page by passing the reader to the pageInfoFieldMapper of the
 * mapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class FlashChatsPageInfoReader implements s.d_2{
        public final GetFlashChatsQuery.FlashChats.FlashChatsMapper mapper;

        public FlashChatsPageInfoReader(GetFlashChatsQuery.FlashChats.FlashChatsMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a(s reader) {
            return mapper.pageInfoFieldMapper.a(reader);
        }
    }
