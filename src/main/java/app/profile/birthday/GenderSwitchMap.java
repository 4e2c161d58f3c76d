/*
 * Builds two int tables indexed by User.Gender ordinal that map MALE to 1 and FEMALE to 2, so a
 * switch on a gender can branch on table[gender.ordinal()]. Any other User.Gender constant keeps
 * 0, matching neither number. Both tables are filled once in the static initializer.
 */
package app.profile.birthday;

import com.zenrodor.framework.domain.User;

public final class GenderSwitchMap {
    public static final int[] $SwitchMap$com$zenrodor$framework$domain$User$Gender = new int[User.Gender.values().length];
    public static final int[] $SwitchMap$com$zenrodor$framework$domain$User$Gender$;

    static {
        $SwitchMap$com$zenrodor$framework$domain$User$Gender[User.Gender.MALE.ordinal()] = 1;
        $SwitchMap$com$zenrodor$framework$domain$User$Gender[User.Gender.FEMALE.ordinal()] = 2;
        $SwitchMap$com$zenrodor$framework$domain$User$Gender$ = new int[User.Gender.values().length];
        $SwitchMap$com$zenrodor$framework$domain$User$Gender$[User.Gender.MALE.ordinal()] = 1;
        $SwitchMap$com$zenrodor$framework$domain$User$Gender$[User.Gender.FEMALE.ordinal()] = 2;
    }
}
