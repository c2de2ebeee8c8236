package com.welribex.database;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class StringListConverter {
    /**
     * To store list in DB in the form of String
     *
     * @param pStrings - The string list
     * @return - String list in json format form
     */
    @TypeConverter
    public static String fromStringList(ArrayList<String> pStrings) {
        return new Gson().toJson(pStrings);
    }

    /**
     * To restore the String list from the json string
     *
     * @param pStrings - String list in json format
     * @return - The restored string list
     */
    @TypeConverter
    public static ArrayList<String> toStringList(String pStrings) {
        // The anonymous subclass keeps ArrayList<String> in its generic superclass, which erasure
        // would otherwise drop. Its getType() is then passed as the target type.
        Type wType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(pStrings, wType);
    }
}
