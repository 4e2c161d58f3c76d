/*
 * Holds one public, mutable token string set by the constructor.
 */
package e.n.c.placeholder;

public class TokenBean {
    public String token;

    public TokenBean(String token) {
        this.token = token;
    }
}
