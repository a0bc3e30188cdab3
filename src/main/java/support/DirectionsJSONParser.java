/*
 * Turns a directions JSON response into lists of coordinate maps. It walks the routes, their legs
 * and each leg's steps, and decodes each step's encoded polyline with decodePoly. Each point is
 * stored as a map holding "lat" and "lng" as strings.
 */
package support;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsJSONParser {
    public List<List<HashMap<String, String>>> parse(JSONObject jObject){

        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String,String>>>() ;
        JSONArray jRoutes, jLegs, jSteps;

        try {

            jRoutes = jObject.getJSONArray("routes");

            /** Traversing all routes */
            for(int i=0;i<jRoutes.length();i++){
                jLegs = ( (JSONObject)jRoutes.get(i)).getJSONArray("legs");
                // One path list per route gathers the points of all its legs in order.
                List path = new ArrayList<HashMap<String, String>>();

                /** Traversing all legs */
                for(int j=0;j<jLegs.length();j++){
                    jSteps = ( (JSONObject)jLegs.get(j)).getJSONArray("steps");

                    /** Traversing all steps */
                    for(int k=0;k<jSteps.length();k++){
                        String polyline = "";
                        polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                        /** Traversing all points */
                        for(int l=0;l<list.size();l++){
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(list.get(l).latitude) );
                            hm.put("lng", Double.toString(list.get(l).longitude) );
                            path.add(hm);
                        }
                    }
                    // This runs after every leg, so a route with two legs puts the same path list
                    // into routes twice, and both references see the points of both legs.
                    routes.add(path);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }


        // Any exception ends parsing, and the routes gathered so far are returned; the list is
        // empty if "routes" is missing.
        return routes;
    }



    /** Decodes an encoded polyline string into a list of LatLng points */
    private List decodePoly(String encoded) {
        // Reads the encoded polyline format. Each value is split into 5-bit chunks, and each chunk
        // is offset by 63 into a printable character, with 0x20 set on every chunk except the
        // last.
        List poly = new ArrayList();
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            do {
                // For example, 'A' is 65, which gives 2; that is below 0x20, so it ends the value
                // with result 2.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit marks a negative value, so result 2 gives +1 and result 1 gives ~0,
            // which is -1. Each value is a delta added to the running total.
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            // Totals are in units of 1e-5 degrees, so a total of 1 becomes 0.00001.
            LatLng latLng = new LatLng(lat / 100000.0, lng / 100000.0);
            poly.add(latLng);
        }
        return poly;
    }
}
