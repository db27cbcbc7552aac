/*
 * Builds its spinner in onCreateView from the chapters that ChapterDao returns for
 * GlobalSession.CURRENT_BOKY_ID_SELECTED, so that value must be set before the sheet opens. A real
 * selection stores the chapter's id in GlobalSession.CURRENT_CHAPTER_ID_SELECTED, navigates the
 * host activity's controller to the reader with the chapter's upper-case title, and dismisses the
 * sheet.
 */
package sellerix.com.fivavahana.Fragment.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ChapterDao;
import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.utils.GlobalSession;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the current book's chapters; picking one opens it in the reader as a
 * chapter. The first row is the label, so that the spinner's first selection opens nothing.
 */
public class ActionSheetChapterFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_action_sheet_chapter, container, false);
        // Final so the listener can index it. Its order matches the labels, shifted by the one
        // label row added first.
        final List<Chapter> chapters = ChapterDao.getInstance(getContext())
                .getAllByBookId(GlobalSession.CURRENT_BOKY_ID_SELECTED);
        List<String> labels = new ArrayList<>();
        labels.add(getString(R.string.label_chapter));
        for (Chapter chapter : chapters) {
            labels.add(chapter.getTitle());
        }
        Spinner spinner = view.findViewById(R.id.chapters_spinner);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, labels));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View row, int position, long id) {
                // A Spinner reports its initial selection once it is laid out, so row 0 must do
                // nothing or the reader would open as soon as the sheet shows.
                if (position == 0) {
                    return;
                }
                // The position is one past the chapter index. With chapters A and B the labels are
                // [label, A, B], and position 2 gives chapters.get(1), which is B.
                Chapter chapter = chapters.get(position - 1);
                // The chapter's id travels through the session, not the bundle. The bundle carries
                // only the book id and the title.
                GlobalSession.CURRENT_CHAPTER_ID_SELECTED = chapter.getId();
                Bundle bundle = new Bundle();
                // ID_BOOK 1 puts the reader in chapter mode.
                bundle.putLong(GlobalSession.INTENT_ID_BOOK_FIELD, 1);
                bundle.putString(GlobalSession.INTENT_TITLE_BOOK_FIELD, chapter.getTitleUpperCase());
                ((EntryActivity) requireActivity()).getNavController().navigate(R.id.readerContentFragment2, bundle);
                dismiss();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }
}
