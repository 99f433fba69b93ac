package app.sdk.access;

/**
 * Stand-in for the access SDK: inactive until something activates it.
 */
public class StatusManager {

    public static final StatusManager instance = new StatusManager();

    public boolean active;

    public static StatusManager getInstance() {
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
