package app.graphql;

import app.bridge.OlaaUser;
import c.AppContext;
import e.b.a.a.s;

public class UserLookupFetcher implements s.a_2 {
    public final SayHiQuery.User2.UserMapper mapper;

    public UserLookupFetcher(SayHiQuery.User2.UserMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * conditionalType is ignored. The OlaaUser fragment is always read and passed to checkNotNull
     * before being wrapped.
     */
    @Override
    public Object a(String conditionalType, s reader) {
        OlaaUser appUser = mapper.fragmentsFieldMapper.olaaUserFieldMapper.a(reader);
        AppContext.DisplayUtils.checkNotNull(appUser, "appUser == null");
        return new SayHiQuery.User2.Fragments(appUser);
    }
}
