/*
 * Shows the text of the chapter or title chosen on the list screen, reading the choice from
 * GlobalSession and the mode from the argument id: 1 means chapter, anything else title.
 * onCreateView builds one HTML string from the Content rows, renders it with Html.fromHtml and
 * wires the activity's text-size seek bar to it, starting from the saved CONF_ZOOM size. The seek
 * bar's block is shown in onCreateView and hidden in onDestroyView, so the two calls work as a
 * pair.
 */
package sellerix.com.fivavahana.Fragment;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.EventListener.RangeSeekBar;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ChapterDao;
import sellerix.com.fivavahana.database.ContentDao;
import sellerix.com.fivavahana.database.Model.Content;
import sellerix.com.fivavahana.database.Model.TitleContent;
import sellerix.com.fivavahana.database.TitleDAO;
import sellerix.com.fivavahana.utils.GlobalSession;

import java.util.List;

/**
 * A fragment showing the lyrics of the selected chapter or title.
 */
public class ReaderContentFragment extends Fragment {

    private SeekBar seekBarRangeContent ;
    /**
     * 1 selects chapter mode; it is 0 when the argument is absent.
     */
    private long currIdBook;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            currIdBook = getArguments().getLong(GlobalSession.INTENT_ID_BOOK_FIELD);
            String bookTitle = getArguments().getString(GlobalSession.INTENT_TITLE_BOOK_FIELD);
            Log.i("DEBUG_BE", "TITRE READER ICI =>" + bookTitle);

            if(getActivity() instanceof AppCompatActivity){
                (((AppCompatActivity) this.getActivity()).getSupportActionBar()).setTitle(bookTitle);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reader_content, container, false);

        TextView title = view.findViewById(R.id.reader_title);
        TextView content = view.findViewById(R.id.reader_content);
        TextView subTextView = view.findViewById(R.id.sasin_teny);

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.varela_round_regular);
        content.setTypeface(typeface);

        // The seek bar and its block belong to the activity layout, not this fragment. The block
        // is shown here and hidden again in onDestroyView.
        seekBarRangeContent = getActivity().findViewById(R.id.range_content);

        FrameLayout block = getActivity().findViewById(R.id.range_content_block);
        block.setVisibility(FrameLayout.VISIBLE);

        List<Content> contentByTitle;

        // Chapter mode reads CURRENT_CHAPTER_ID_SELECTED and title mode CURRENT_TITLE_CONTENT;
        // ListFragment sets the one that matches the id it passes.
        if(currIdBook == 1){
            ContentDao contentDao = ContentDao.getInstance(getContext());
            contentByTitle = contentDao.getAllByChapterId(GlobalSession.CURRENT_CHAPTER_ID_SELECTED);
            title.setText(ChapterDao.getInstance(getContext()).getById(GlobalSession.CURRENT_CHAPTER_ID_SELECTED).getText().toUpperCase());

        }else{
            ContentDao contentDao = ContentDao.getInstance(getContext());
            contentByTitle = contentDao.getByIdTitle(GlobalSession.CURRENT_TITLE_CONTENT.getId());
            // Numbered titles get a prefix: number 12 and text "abc" give "12 - ABC"; number 0
            // gives just "ABC".
            title.setText((GlobalSession.CURRENT_TITLE_CONTENT.getNumber() > 0 ? GlobalSession.CURRENT_TITLE_CONTENT.getNumber()+ " - ":"") + GlobalSession.CURRENT_TITLE_CONTENT.getText().toUpperCase());
        }

        title.setTypeface(typeface, Typeface.BOLD);
        subTextView.setTypeface(typeface, Typeface.BOLD);

        // Hidden by default and shown only when a title entry carries a subtext.
        subTextView.setVisibility(FrameLayout.GONE);

        String lyrics ="";
        // With no content the text stays empty, and the seek bar is neither wired nor reset.
        if(contentByTitle.toArray().length > 0){
            String titleTemp = "";
            if(currIdBook == 1){

                for(int i = 0;i <contentByTitle.toArray().length;i++) {
                    // The first entry gets no heading, as the reader's title names the chapter, but
                    // its title is recorded. A later entry gets a separator and heading only where
                    // its title changes.
                    TitleDAO titleDAO = TitleDAO.getInstance(getContext());
                    TitleContent titleContent = titleDAO.getById(contentByTitle.get(i).getTitle());
                    String currentTitle = titleContent.getText().toUpperCase();
                    if( i > 0 && !titleTemp.equals(currentTitle)){
                        lyrics += "----------------------<br/><h6>"+currentTitle+"</h6>\n";
                    }

                    titleTemp = currentTitle;

                    // Chapter entries are joined with a newline, which Html.fromHtml reads as
                    // whitespace rather than a line break.
                    lyrics += contentByTitle.get(i).getLyrics() + "\n";
                }

            }else{

                for (int i = 0; i < contentByTitle.toArray().length; i++) {

                    // When several entries have a subtext, the last one set is the one shown.
                    if (contentByTitle.get(i).getSubtext() != null && !contentByTitle.get(i).getSubtext().isEmpty()) {
                        subTextView.setVisibility(FrameLayout.VISIBLE);
                        subTextView.setText(contentByTitle.get(i).getSubtext());
                    }

                    // Title entries are separated by a <br/> line break.
                    lyrics += contentByTitle.get(i).getLyrics() + "<br/>";
                }
            }


            // The flagged fromHtml exists from API 24; older versions use the one-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                content.setText(Html.fromHtml(lyrics, Html.FROM_HTML_MODE_LEGACY));
            }else{
                content.setText(Html.fromHtml(lyrics));
            }

            // RangeSeekBar gets the text view so that moving the seek bar can act on it.
            seekBarRangeContent.setOnSeekBarChangeListener(new RangeSeekBar(content, getContext()));

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

            int zoom = prefs.getInt(GlobalSession.CONF_ZOOM, 20);
            content.setTextSize(zoom);
            // Default size 20; the seek bar is moved to the same value so it starts where the text
            // is.
            seekBarRangeContent.setProgress(zoom);
        }

        // Records this screen in GlobalSession; the chapter list records "chapter".
        GlobalSession.CURRENT_PAGE_NAME = "lyrics";

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the activity's seek bar block again, since onCreateView showed it.
        FrameLayout block = getActivity().findViewById(R.id.range_content_block);
        block.setVisibility(FrameLayout.GONE);
    }

}
