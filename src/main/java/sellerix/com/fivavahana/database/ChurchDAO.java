/*
 * Replaces the contents of the churchs table from a JSON array and reads it back as JSON objects.
 * addMultiple flattens each element's nested parish, district and diocese names into a single row.
 * It then deletes every stored church before running the built INSERT. getAll returns one object
 * per distinct church name.
 */
package sellerix.com.fivavahana.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import sellerix.com.fivavahana.database.Model.ItemModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 /**
  * DAO for the churchs table. It builds one multi-row INSERT from JSON, which replaces the stored
  * churches.
  */
 public class ChurchDAO extends DAOBase {


     /**
      * Lazily created instance that addMultiple uses for its delete and insert.
      */
     private static ChurchDAO instance = null;



     public ChurchDAO(Context pContext) {

        super(pContext);
        this.open();
    }

    /**
     * Lazily created singleton.
     * @param ctx
     * @return
     */
    public static ChurchDAO getInstance(final Context ctx){

        if (ChurchDAO.instance == null){
            ChurchDAO.instance = new ChurchDAO(ctx);
        }
        return ChurchDAO.instance;
    }


    public void addMultiple(JSONArray data){
        Log.i("CHURCH_MULTIPLE",data.toString());
        // nothing to insert
        if (data.length() == 0) {
            return;
        }
        int i = 0;
        String q = " INSERT INTO churchs (`id`,`ch_name`,`ch_place`,`ch_parish`,`ch_district`,`ch_diocese`) VALUES ";
        JSONObject obj = null;
        JSONObject objParish = null;
        JSONObject objDistrict = null;
        JSONObject objDiocese = null;

        while(data.length()>i){
            try {
                obj = data.getJSONObject(i);
                objParish = obj.getJSONObject("parish");
                objDistrict = objParish.getJSONObject("district");
                objDiocese = objDistrict.getJSONObject("diocese");

                // sqlEscapeString wraps each value in single quotes and doubles any quote inside
                // it. Each tuple ends with a comma.
                q += "("+DatabaseUtils.sqlEscapeString(obj.getString("id"))+","+DatabaseUtils.sqlEscapeString(obj.getString("name"))+","+DatabaseUtils.sqlEscapeString(obj.getString("place"))+","+DatabaseUtils.sqlEscapeString(objParish.getString("name"))+"," +
                        DatabaseUtils.sqlEscapeString(objDistrict.getString("name"))+","+DatabaseUtils.sqlEscapeString(objDiocese.getString("name"))+"),";

                i++;
            } catch (JSONException e) {
                // A missing key aborts the whole call before the delete runs, so the table is left
                // unchanged.
                throw new RuntimeException(e);
            }
        }

        // Drops the trailing comma, so "(a),(b)," becomes "(a),(b)".
        q = q.substring(0,q.length()-1);
        if(this.instance != null && this.instance.mDb != null){
            // The delete runs before the insert, so afterwards the table holds only this batch.
            this.instance.mDb.delete("churchs", null, null);
            this.instance.mDb.execSQL(q);

        }else{
            this.instance.open();
            this.instance.mDb.delete("churchs", null, null);
            this.instance.mDb.execSQL(q);
        }
    }

    public List<JSONObject> getAll() throws JSONException {

        List<JSONObject> data = new ArrayList<>();

        // GROUP BY ch_name keeps one row per name. The result is then ordered by id.
        Cursor cursor = mDb.rawQuery("select  *  FROM churchs GROUP BY `ch_name` ORDER BY id",
                new String[]{});



        while(cursor.moveToNext()){

            JSONObject obj = new JSONObject();
            // Copies the first six columns. Keys are the column names, and every value, id
            // included, is read as a string.
            for(int i =0;i<6;i++){
                obj.put(cursor.getColumnName(i),cursor.getString(i));
            }


            data.add(obj);

        }

        cursor.close();

        return  data;
    }

    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {
        return null;
    }


}
