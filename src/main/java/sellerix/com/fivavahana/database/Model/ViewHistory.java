/*
 * Represents one row of view history, which refers either to a title or to a chapter and also
 * carries the resolved book. The is_title flag chooses which side getText reads, and since the
 * constructor only takes the title, a chapter entry must get setChapter before getText. What
 * number and numberView hold depends on which reader built the object.
 */
package sellerix.com.fivavahana.database.Model;

public class ViewHistory implements ItemModel {
    private long id;
    private int number;
    private int is_title;
    private TitleContent content;
    private int numberView;
    private Chapter chapter;
    private Book book;

    public ViewHistory(long id, TitleContent content, int number, int is_title, int numberView, Book book) {
        this.id = id;
        this.content = content;
        this.number = number;
        this.is_title = is_title;
        this.numberView = numberView;
        this.book = book;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        // A positive flag reads the title's raw text; otherwise the chapter's trimmed title is
        // returned.
        return (isTitle()) ? this.getContent().getText() : this.getChapter().getText();
    }

    @Override
    public boolean isTitle() {
        return this.getIs_title() > 0;
    }

    public ViewHistory setId(long id) {
        this.id = id;
        return this;
    }

    @Override
    public int getNumberView() {
        return numberView;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot be chained.
     */
    public void setNumberView(int numberView) {
        this.numberView = numberView;
    }

    public TitleContent getContent() {
        return content;
    }

    public ViewHistory setContent(TitleContent content) {
        this.content = content;
        return this;
    }

    public long getNumber() {
        return number;
    }

    public ViewHistory setNumber(int number) {
        this.number = number;
        return this;
    }

    public int getIs_title() {
        return is_title;
    }

    public ViewHistory setIs_title(int is_title) {
        this.is_title = is_title;
        return this;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public ViewHistory setChapter(Chapter chapter) {
        this.chapter = chapter;
        return this;
    }

    public Book getBook() {return book;}

}
