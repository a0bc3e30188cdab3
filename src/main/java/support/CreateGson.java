/*
 * Turns any object into a JSON string, using a new default Gson instance on each call.
 */
package support;

import com.google.gson.Gson;

public class CreateGson {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
