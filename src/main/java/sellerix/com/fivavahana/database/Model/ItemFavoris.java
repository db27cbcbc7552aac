/*
 * Represents one favourite entry, which points either at a title or at a chapter, chosen by the
 * is_title flag. Only the title is passed to the constructor, so a chapter entry needs setChapter
 * before its text is read.
 */
package sellerix.com.fivavahana.database.Model;

public class ItemFavoris implements ItemModel{
    private long id;
    private TitleContent content;
    private Chapter chapter;
    private int is_title;

    public ItemFavoris(long id, TitleContent content, int is_title) {
        this.id = id;
        this.content = content;
        this.is_title = is_title;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getNumber() {
        return 0;
    }

    @Override
    public int getNumberView() {
        return 0;
    }

    @Override
    public boolean isTitle() {
        return is_title > 0;
    }

    @Override
    public String getText() {
        // Any positive flag picks the title's text; 0 or a negative flag reads the chapter's
        // trimmed title, so the chapter must be set first or a NullPointerException is thrown.
        return (is_title > 0) ? this.content.getText() : this.chapter.getTitle();
    }

    public ItemFavoris setId(long id) {
        this.id = id;
        return this;
    }

    public TitleContent getContent() {
        return content;
    }

    public ItemFavoris setContent(TitleContent content) {
        this.content = content;
        return this;
    }

    public int getIs_title() {
        return is_title;
    }

    public ItemFavoris setIs_title(int is_title) {
        this.is_title = is_title;
        return this;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public ItemFavoris setChapter(Chapter chapter) {
        this.chapter = chapter;
        return this;
    }
}
