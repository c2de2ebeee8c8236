package com.welribex.database;

import android.arch.b.b.ad;

import com.google.b.c.a_2;
import com.google.b.f_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class StringListConverter {
    /**
     * To store list in DB in the form of String
     *
     * @param pStrings - The string list
     * @return - String list in json format form
     */
    @ad
    public static String toJson(ArrayList<String> pStrings) {
        return new f_2().a(pStrings);
    }

    /**
     * To restore the String list from the json string
     *
     * @param pStrings - String list in json format
     * @return - The restored string list
     */
    @ad
    public static ArrayList<String> getCreatedAlbums(String pStrings) {
        // The anonymous subclass keeps ArrayList<String> in its generic superclass, which erasure
        // would otherwise drop. Its b field is then passed as the target type.
        Type wType = new a_2<ArrayList<String>>() {
        }.b;
        return new f_2().a(pStrings, wType);
    }
}
