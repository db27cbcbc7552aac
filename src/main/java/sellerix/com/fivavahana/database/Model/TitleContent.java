/*
 * Holds a title inside a chapter: its id, the owning chapter's id, its text, its number and add
 * and update timestamps. As an item it always reports itself as a title, gives its own number for
 * getNumber and a view count of 0; the four-argument constructor leaves both dates at 0.
 */
package sellerix.com.fivavahana.database.Model;

public class TitleContent implements ItemModel {
    private long id;
    private long idChapter;
    private String text;
    private long number;
    private long dateAdd;
    private long dateUpd;


    public TitleContent(long id, long idChapter, String text, long number) {
        this.id = id;
        this.idChapter = idChapter;
        this.text = text;
        this.number = number;
    }

    public TitleContent(long id, long idChapter, String text, long number, long dateAdd, long dateUpd) {
        this.id = id;
        this.idChapter = idChapter;
        this.text = text;
        this.number = number;
        this.dateAdd = dateAdd;
        this.dateUpd = dateUpd;
    }

    @Override
    public long getId() {
        return id;
    }

    public TitleContent setId(long id) {
        this.id = id;
        return this;
    }

    public long getIdChapter() {
        return idChapter;
    }

    public TitleContent setIdChapter(long idChapter) {
        this.idChapter = idChapter;
        return this;
    }

    /**
     * Serves as the interface's text accessor even without the override mark; unlike the chapter
     * version it returns the text untrimmed.
     */
    public String getText() {
        return text;
    }

    public TitleContent setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public long getNumber() {
        return number;
    }

    public TitleContent setNumber(long number) {
        this.number = number;
        return this;
    }

    public long getDateAdd() {
        return dateAdd;
    }

    public long getDateUpd() {
        return dateUpd;
    }

    @Override
    public int getNumberView() {
        return 0;
    }

    @Override
    public boolean isTitle() {
        return true;
    }

}
