package core.sdk.user;

/**
 * Stand-in for the sign-in SDK, which is not rebuilt here: signed out until login().
 */
public class UserManager {

    public static final UserManager instance = new UserManager();

    public boolean login;

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return login;
    }

    public void login() {
        login = true;
    }
}
