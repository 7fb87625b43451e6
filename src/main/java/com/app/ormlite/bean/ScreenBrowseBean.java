/*
 * Maps a row of the OrmLite table "screen_browse": a database-generated int id plus three string
 * columns, whose getters return "" in place of null.
 */
package com.app.ormlite.bean;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "screen_browse")
public class ScreenBrowseBean implements Serializable {

    /**
     * A primitive int, so a record that was never saved reads 0 rather than null.
     */
    @DatabaseField(generatedId = true)
    private int _id;

    @DatabaseField(defaultValue = "")
    private String screen_id;

    @DatabaseField(defaultValue = "")
    private String browse_time;

    @DatabaseField(defaultValue = "")
    private String create_time;


    public String getBrowse_time() {
        return browse_time==null?"":browse_time;
    }

    public String getCreate_time() {
        return create_time==null?"":create_time;
    }

    public String getScreen_id() {
        return screen_id==null?"":screen_id;
    }

    public int get_id() {
        return _id;
    }

    public void setBrowse_time(String str) {
        this.browse_time = str;
    }

    public void setCreate_time(String str) {
        this.create_time = str;
    }

    public void setScreen_id(String str) {
        this.screen_id = str;
    }

    public void set_id(int Id) {
        this._id = Id;
    }

}
