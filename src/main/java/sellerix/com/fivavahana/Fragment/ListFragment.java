/*
 * Shows one of four lists in a single RecyclerView, picked by a book id taken from the arguments
 * or GlobalSession: a book's titles, the viewing history, the favorites, or a book's chapters. On
 * API 23 and up the titles, history and favorites are paged: loadItems appends a null placeholder
 * and starts a FetchItemsTask, and responseListener swaps the placeholder for the fetched page,
 * with commonItems, countLoaded and loading shared between them and the scroll listener. A tap
 * goes through ItemListener, which stores the choice in GlobalSession and navigates to the reader.
 * Swipes, set up by enableSwipe after the adapter exists, remove rows from history or favorites
 * with a snackbar to restore them, or pass a book row to the adapter's addItemTofavoris.
 */
package sellerix.com.fivavahana.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.EventListener.FetchItemsTask;
import sellerix.com.fivavahana.EventListener.LazyLoader;
import sellerix.com.fivavahana.EventListener.ResponseLazyLoadListener;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.ViewAdapter.ChapterItemViewAdapter;
import sellerix.com.fivavahana.ViewAdapter.ItemFavorisViewAdapter;
import sellerix.com.fivavahana.ViewAdapter.ItemViewAdapterInterface;
import sellerix.com.fivavahana.ViewAdapter.TitleItemViewAdapter;
import sellerix.com.fivavahana.ViewAdapter.ViewHistoryItemViewAdapter;
import sellerix.com.fivavahana.database.BookDAO;
import sellerix.com.fivavahana.database.ChapterDao;
import sellerix.com.fivavahana.database.DAOInterface;
import sellerix.com.fivavahana.database.ItemFavorisDAO;
import sellerix.com.fivavahana.database.Model.Book;
import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.Model.ViewHistory;
import sellerix.com.fivavahana.database.TitleDAO;
import sellerix.com.fivavahana.database.ViewHistoryDAO;
import sellerix.com.fivavahana.databinding.FragmentBokyItemListBinding;
import sellerix.com.fivavahana.utils.GlobalSession;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class ListFragment extends Fragment {

    /**
     * Adapter of the current mode, seen through the shared interface so loading, swiping and
     * restoring work on any of the four; it stays null when a list is empty and the empty layout
     * is shown.
     */
    private ItemViewAdapterInterface itemViewAdapterInterface;
    /**
     * Selects the list mode: above 1 a book's titles, -1 the history, -2 or less the favorites, 0
     * or 1 the chapters. It stays 1 when the fragment gets no arguments.
     */
    private long currentBookId = 1;
    /**
     * Values above 1 switch onCreateView to a grid with that many columns.
     */
    private int mColumnCount = 1;

    /**
     * Reused for every swipe background and icon draw; its colour is set again before each
     * background.
     */
    private Paint p = new Paint();

    private FragmentBokyItemListBinding binding;
    /**
     * The list the ItemTouchHelper attaches to; it is the inflated RecyclerView even when the
     * empty layout is returned instead.
     */
    private RecyclerView recyclerViewTitle;
    /**
     * The view returned by onCreateView, used as the anchor to find the NavController on a tap.
     */
    private View myListView;

    /**
     * Backing list shared with the paged adapters; while a page loads, its last entry is a null
     * placeholder row.
     */
    private List<ItemModel> commonItems = new ArrayList<>();
    /**
     * Number of entries in commonItems after the last page arrived, used as the offset of the next
     * fetch.
     */
    private int countLoaded = 0;

    /**
     * Set while a fetch is in flight so scroll events cannot start a second one and add a second
     * placeholder.
     */
    private boolean loading = false;

    private ResponseLazyLoadListener responseListener = new ResponseLazyLoadListener () {

        @Override
        public void onResponse(List<ItemModel> items, int itemsLoaded, int itemsToLoad) {
            // Drops the last entry, which is the null placeholder loadItems appended before the
            // fetch.
            commonItems.remove(commonItems.size() > 0 ? commonItems.size()-1 : 0);
            // The placeholder stood at the index that is now the list's size.
            final int finalItemLoaded = commonItems.size();
            itemViewAdapterInterface.notifyItemRemoved(finalItemLoaded);

            // The page is appended after a 200 ms delay; loading stays true until then, so
            // scrolling cannot start another fetch in between.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    commonItems.addAll(items);
                    // The insert position comes from itemsLoaded, so it has to equal the list size
                    // before addAll for the notified range to match the rows actually added.
                    itemViewAdapterInterface.notifyItemRangeInserted(itemsLoaded, items.size());
                    // Example: 20 rows before and a page of 20 make countLoaded 40, the offset of
                    // the next fetch.
                    countLoaded = commonItems.size();
                    loading = false;
                }
            }, 200 );

        }
    };



    private OnListFragmentInteractionListener mListener = new ItemListener();

    /**
     * Stores the selection in GlobalSession and opens the reader with a copy of this fragment's
     * arguments. Setting INTENT_ID_BOOK_FIELD to 1 puts the reader in chapter mode, where
     * it reads CURRENT_CHAPTER_ID_SELECTED. Any other id makes it read CURRENT_TITLE_CONTENT.
     */
    public class ItemListener implements OnListFragmentInteractionListener {
        @Override
        public void onListFragmentInteraction(ItemModel item) {
            // The reader gets a copy, so the mode written here is the tapped item's alone and this
            // fragment's arguments stay as they are.
            Bundle bundle = new Bundle(getArguments());
            Log.d("DEBUG_BE",bundle.toString());

            // History entries wrap what was viewed, so the title content or the chapter is read
            // from the entry; any other item is stored as it is.
            if(item instanceof ViewHistory){

                if(item.isTitle()){
                    GlobalSession.CURRENT_TITLE_CONTENT = ((ViewHistory) item).getContent();

                }else{
                    // Only an entry that holds a chapter switches the reader to chapter mode.
                    if(((ViewHistory) item).getChapter() != null ){
                        bundle.putLong(GlobalSession.INTENT_ID_BOOK_FIELD, 1);
                    }
                    // The entry's own id is its history row; the reader wants the chapter's.
                    GlobalSession.CURRENT_CHAPTER_ID_SELECTED = ((ViewHistory) item).getChapter().getId();
                }

            }else{
                if(item.isTitle()){
                    GlobalSession.CURRENT_TITLE_CONTENT = item;

                }else{
                    // Only a Chapter switches to chapter mode; any other non-title item keeps
                    // whatever id the copied arguments carry.
                    if (item instanceof Chapter){
                        bundle.putLong(GlobalSession.INTENT_ID_BOOK_FIELD, 1);
                    }
                    GlobalSession.CURRENT_CHAPTER_ID_SELECTED = item.getId();
                }
            }

            // Opens the reader destination with the copied bundle, which supplies its mode and
            // title.
            Navigation.findNavController(myListView).navigate(R.id.readerContentFragment2, bundle);



        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The argument sets the mode first.
            currentBookId = getArguments().getLong(GlobalSession.INTENT_ID_BOOK_FIELD);

            // A book selected in GlobalSession overrides the argument's id and, when found, puts
            // its upper-case name into the arguments for onResume to show as the action bar title.
            if(GlobalSession.CURRENT_BOKY_ID_SELECTED > 0){
                currentBookId = GlobalSession.CURRENT_BOKY_ID_SELECTED;

                BookDAO bookDAO = BookDAO.getInstance(getContext());
                Book bookItem = bookDAO.getById(GlobalSession.CURRENT_BOKY_ID_SELECTED);
                if(bookItem != null){
                    getArguments().putString(GlobalSession.INTENT_TITLE_BOOK_FIELD, bookItem.getNameUpperCase());
                }

            }

            Log.i("DEBUG_INIT","JE REPASSE DANS LIST ICI AVEC ID =>" +currentBookId);
        }
    }

    @Override
    public void onResume() {
        // Sets the action bar title from the arguments each time the fragment resumes, restoring
        // it after another screen has changed it.
        if (getArguments() != null) {
            String bookTitle = getArguments().getString(GlobalSession.INTENT_TITLE_BOOK_FIELD);
            Log.i("DEBUG","JE REPASSE DANS LIST ICI =>" + bookTitle);

            if(getActivity() instanceof AppCompatActivity){
                (((AppCompatActivity) this.getActivity()).getSupportActionBar()).setTitle(bookTitle );
            }

        }
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root is itself the RecyclerView, so it is cast directly and serves as the
        // root unless an empty list swaps in fragment_empty_list.
        final RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_boky_item_list, container, false);

        binding = FragmentBokyItemListBinding.inflate(inflater, container, false);

        View root = view;
        // Set the adapter

        if (root != null) {
            Context context = root.getContext();
            RecyclerView recyclerView = (RecyclerView) root;
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Text size for the list rows, default 15, passed to every adapter.
            int zoom = pref.getInt(GlobalSession.CONF_ZOOM_TITLE, 15);

            if(currentBookId > 1){

                TitleDAO titleDAO = TitleDAO.getInstance(context);
                final int countItems = titleDAO.getCountByBook(currentBookId);
                // View.setOnScrollChangeListener exists from API 23, so paging is only used there;
                // older versions load every title at once.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    itemViewAdapterInterface = new TitleItemViewAdapter(commonItems, mListener, zoom);
                    // Loads the first page before the scroll listener is attached; countItems is
                    // the book's total, and paging stops once it is reached.
                    loadItems(TitleDAO.getInstance(context), countItems);
                    root.setOnScrollChangeListener(new LazyLoader() {
                        @Override
                        public void loadMore(View view) {
                            loadItems(TitleDAO.getInstance(context), countItems);
                        }
                    });

                }else{
                    itemViewAdapterInterface = new TitleItemViewAdapter(titleDAO.getAllTitleByBookId(currentBookId), mListener, zoom);
                }
                recyclerView.setAdapter((TitleItemViewAdapter)itemViewAdapterInterface);

            }else if(currentBookId <= -1) {

                // -1 is the viewing history; -2 and below are the favorites.
                if (currentBookId > -2) {
                    Log.d("DEBUG_BE",getArguments().toString());

                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    // The screen metrics are handed to the history adapter.
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final int countItems = ViewHistoryDAO.getInstance(context).getCount();

                        // With no entries the empty layout is returned and no adapter is built;
                        // loadItems then does nothing, since countLoaded 0 is not below 0, so the
                        // null adapter is never called.
                        if (countItems == 0) {
                            root = inflater.inflate(R.layout.fragment_empty_list, container, false);

                        }else{
                            itemViewAdapterInterface = new ViewHistoryItemViewAdapter(commonItems, mListener, displaymetrics, zoom);
                        }

                        loadItems(ViewHistoryDAO.getInstance(context), countItems);
                        root.setOnScrollChangeListener(new LazyLoader() {
                            @Override
                            public void loadMore(View view) {
                                loadItems(ViewHistoryDAO.getInstance(context), countItems);
                            }
                        });

                    } else {

                        List<?> viewHistoryList = ViewHistoryDAO.getInstance(context).getAll();
                        // Below API 23 the whole history replaces commonItems and the adapter gets
                        // it unpaged.
                        commonItems = (List<ItemModel>) viewHistoryList;
                        if (commonItems.size() == 0) {
                            root = inflater.inflate(R.layout.fragment_empty_list, container, false);

                        }else{
                            itemViewAdapterInterface = new ViewHistoryItemViewAdapter(commonItems, mListener, displaymetrics, zoom);
                        }
                    }
                    recyclerView.setAdapter((ViewHistoryItemViewAdapter) itemViewAdapterInterface);


                } else {
                    Log.d("DEBUG_BE",getArguments().toString());

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        final int countItems = ItemFavorisDAO.getInstance(context).getCount();
                        Log.d("DEBUG_BE", "COUNT FAVORIS => " + countItems);
                        // Same empty-list handling as the history branch: the empty layout is
                        // returned and loadItems has nothing to fetch.
                        if (countItems == 0) {
                            root = inflater.inflate(R.layout.fragment_empty_list, container, false);

                        }else{
                            itemViewAdapterInterface = new ItemFavorisViewAdapter(commonItems, mListener, zoom);
                        }

                        loadItems(ItemFavorisDAO.getInstance(context), countItems);

                        root.setOnScrollChangeListener(new LazyLoader() {
                            @Override
                            public void loadMore(View view) {
                                loadItems(ItemFavorisDAO.getInstance(context), countItems);
                            }
                        });

                    } else {

                        List<?> titleItemFavorisList = ItemFavorisDAO.getInstance(context).getAll();
                        commonItems = (List<ItemModel>) titleItemFavorisList;

                        if (commonItems.size() == 0) {
                            root = inflater.inflate(R.layout.fragment_empty_list, container, false);

                        }else{
                            itemViewAdapterInterface = new ItemFavorisViewAdapter(commonItems, mListener, zoom);
                        }
                    }

                    recyclerView.setAdapter((ItemFavorisViewAdapter)itemViewAdapterInterface);
                }

            }else{
                // Book ids 0 and 1 end here: all chapters of the book load at once, without
                // paging.
                Log.d("DEBUG_BE",getArguments().toString());

                List<Chapter> chapterAdapterList = new ArrayList<>();
                ChapterDao chapterDao = ChapterDao.getInstance(context);
                chapterAdapterList = chapterDao.getAllByBookId(currentBookId);

                itemViewAdapterInterface = new ChapterItemViewAdapter(chapterAdapterList, mListener, zoom);
                recyclerView.setAdapter((ChapterItemViewAdapter)itemViewAdapterInterface);

                // Records this screen as the chapter list in GlobalSession; the reader records
                // "lyrics".
                GlobalSession.CURRENT_PAGE_NAME = "chapter";

            }

            recyclerViewTitle = recyclerView;
        }


        // Runs after the adapter is set so swipes act on it; it attaches to recyclerViewTitle,
        // assigned just above.
        enableSwipe();

        myListView = root;
        return myListView;
    }

    /**
     * Fetches the next page only when fewer than items rows are loaded and no fetch is running.
     * Example: 45 items with countLoaded 40 adds a placeholder at index 40 and fetches from offset
     * 40; once countLoaded reaches 45, calls return without effect.
     */
    private void loadItems(DAOInterface dao, long items){
        Log.d("SCROLL_COUNT"," items_loaded=>"+countLoaded);
        Log.d("SCROLL_COUNT"," items=>"+items);
        Log.d("SCROLL_COUNT"," commonItems =>"+commonItems);

        if( countLoaded < items && !loading) {

            // Placeholder row shown while the next page is fetched
            commonItems.add(null);
            // Shows the placeholder row at once, before the asynchronous fetch completes.
            itemViewAdapterInterface.notifyItemInserted(commonItems.size() - 1);

            loading = true;

            // The task gets the offset, the DAO, the book id and the listener that replaces the
            // placeholder.
            FetchItemsTask task = new FetchItemsTask(countLoaded, dao, currentBookId, responseListener);
            task.execute();
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    public OnListFragmentInteractionListener getmListener() {
        return mListener;
    }

    /**
     * Allows left and right swipes and no drag; onMove returns false, so rows are never reordered.
     */
    private void enableSwipe(){

        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,  ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                Log.d("FIV_D","OnMove");
                return false;
            }

            @Override
            public void setDefaultDragDirs(int flags) {
                super.setDefaultDragDirs(flags);
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int i) {
                final int position = viewHolder.getAdapterPosition();
                // Negative ids are history and favorites: the row is removed and a snackbar offers
                // to restore it at the same position. Book lists pass the position to the
                // adapter's addItemTofavoris instead.
                if(currentBookId < 0 ){

                    itemViewAdapterInterface.removeItem(position);
                    // LENGTH_INDEFINITE is replaced by 3000 ms below, so the offer lasts three
                    // seconds.
                    Snackbar snackbar = Snackbar
                            .make(getActivity().getWindow().getDecorView().getRootView(), R.string.message_confirm_removeback, Snackbar.LENGTH_INDEFINITE);

                    snackbar.setAction(R.string.yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemViewAdapterInterface.restoreItem(position);
                        }
                    });

                    View snackBarView = snackbar.getView();
                    // Raises the snackbar 150 px above the bottom; the cast requires the snackbar
                    // view to carry FrameLayout layout parameters.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                    params.gravity = Gravity.BOTTOM;
                    params.setMargins(0, 0, 0, 150);

                    snackbar.getView().setLayoutParams(params);
                    snackbar.setDuration(3000);
                    snackbar.setActionTextColor(Color.YELLOW);
                    snackbar.show();

                }else{
                    itemViewAdapterInterface.addItemTofavoris(position);
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Paints behind the row during a swipe: green for book lists, red for history and
                // favorites, with a favorite or trash icon to match.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    String favColor = "#D32F2F";
                    if (dX > 0) {

                        p.setColor(Color.parseColor( currentBookId >= 0 ? "#32a852" : favColor ));
                        // A right swipe (dX > 0) fills from the row's left edge to x = dX; a left
                        // swipe fills from right + dX, dX being negative, to the right edge.
                        RectF background = new RectF(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom());
                        c.drawRect(background, p);
                        setIconOnSwipeDismiss(c, p,itemView, currentBookId < 0 ? "delete":"favorite",dX );

                    } else {
                        p.setColor(Color.parseColor(currentBookId >= 0 ? "#32a852" : favColor ));
                        RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        c.drawRect(background, p);
                        setIconOnSwipeDismiss(c, p, itemView, currentBookId < 0 ? "delete":"favorite",dX );
                    }
                }

                // The default drawing still moves the row by dX over the painted background.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }



        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewTitle);
    }

    /**
     * Draws the icon as a square one third of the row height, inset by that third from the top,
     * the bottom and the edge being uncovered. Example: a row 90 px tall gives 30 px, so the icon
     * spans top+30 to bottom-30 and left+30 to left+60 on a right swipe, or right-60 to right-30
     * on a left swipe.
     */
    private void setIconOnSwipeDismiss(Canvas c, Paint p, View itemView, String event, float dX){
        float width = ((float) itemView.getBottom()-itemView.getTop()) / 3;

        Bitmap icon;

        // Unknown events fall back to the favorite icon.
        switch (event){
            case "favorite":
                 icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fav);
                break;
            case "delete":
                 icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_trash);
                break;
            default:

                icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fav);
        }

        // These horizontal bounds are replaced by whichever branch below runs.
        float left = itemView.getLeft()+width;
        float right = itemView.getLeft()+2*width;
        float bottom = itemView.getBottom()-width;
        float top = itemView.getTop()+width;

        if (dX > 0) {
            left = itemView.getLeft()+width;
            right = itemView.getLeft()+2*width;

        } else {
            left = itemView.getRight()-2*width;
            right = itemView.getRight() - width;
        }

        RectF icon_dest = new RectF(left, top, right, bottom);
        // A null source rectangle scales the whole bitmap into icon_dest.
        c.drawBitmap(icon,null,icon_dest,p);


    }
    /**
     * Callback invoked when an item of the list is selected.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(ItemModel item);

    }
}
