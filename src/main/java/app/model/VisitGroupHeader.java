package app.model;

/**
 * The header row placed before a run of doctor visits by one user in the grouped visit list: the
 * user's name and how many visits follow it.
 */
public class VisitGroupHeader {
    private String userName;
    private int count;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
