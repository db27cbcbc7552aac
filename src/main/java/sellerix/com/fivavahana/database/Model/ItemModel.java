/*
 * Common accessors through which chapters, titles, favourites and history entries are handled
 * alike.
 */
package sellerix.com.fivavahana.database.Model;

public interface ItemModel {
    public long getId();

    public long getNumber();

    public int getNumberView();

    public boolean isTitle();

    public String getText();
}
