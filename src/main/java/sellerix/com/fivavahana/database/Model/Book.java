/*
 * Plain data holder for a book's id, name and chapter count, with setters that return the same
 * object so calls can be chained.
 */
package sellerix.com.fivavahana.database.Model;

public class Book {
    private long id;
    private String name;
    private long nbrChapters;


    public Book(long id, String name, long nbrChapters) {
        this.id = id;
        this.name = name;
        this.nbrChapters = nbrChapters;
    }

    public long getId() {
         return id;
    }
    public int getIntId() {
        // The cast keeps only the low 32 bits, so an id beyond the int range comes back changed.
        return (int) id;
    }

    public Book setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getNameUpperCase() {
        return name.trim().toUpperCase();
    }

    public Book setName(String name) {
        this.name = name;
        return this;
    }

    public long getNbrChapters() {
        return nbrChapters;
    }

    public Book setNbrChapters(long nbrChapters) {
        this.nbrChapters = nbrChapters;
        return this;
    }

}
