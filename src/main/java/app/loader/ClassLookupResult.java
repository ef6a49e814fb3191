package app.loader;

import java.lang.reflect.Member;

/**
 * What ClassLoaderHelper.find found: the class (null if it was not loaded) and the member (null if
 * it has none of that name).
 */
public class ClassLookupResult {
    public final Class<?> owner;
    public final Member member;

    public ClassLookupResult(Class<?> owner, Member member) {
        this.owner = owner;
        this.member = member;
    }
}
