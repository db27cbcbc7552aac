/*
 * Plain mutable model with one constructor that takes every field. Only dateAdd has no setter, so
 * it keeps the value given at construction.
 */
package sellerix.com.fivavahana.database.Model;

/**
 * The stored account of this phone. connection is 1 once the launcher has seen the user. Setters
 * return this so calls can be chained.
 */
public class User {
    private long id;
    private String name;
    private String church;
    private String phone;
    private String email;
    /**
     * Set only through the constructor, and never changed afterwards.
     */
    private long dateAdd;
    private int connection;

    public User(long id, String name, String church, String phone, String email, long dateAdd, int connection) {
        this.id = id;
        this.name = name;
        this.church = church;
        this.phone = phone;
        this.email = email;
        this.dateAdd = dateAdd;
        this.connection = connection;
    }

    public long getId() {
        return id;
    }

    public User setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    /**
     * Each setter stores its argument as given, null included, and returns this, as in
     * user.setName(a).setChurch(b). UserInformationUpdatedJsonHttpResponseHandler chains four
     * setters in this way.
     */
    public User setName(String name) {
        this.name = name;
        return this;
    }

    public String getChurch() {
        return church;
    }

    public User setChurch(String church) {
        this.church = church;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public User setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public User setEmail(String email) {
        this.email = email;
        return this;
    }

    public long getDateAdd() {
        return dateAdd;
    }

    public int getConnection() {
        return connection;
    }

    public User setConnection(int connection) {
        this.connection = connection;
        return this;
    }
}
