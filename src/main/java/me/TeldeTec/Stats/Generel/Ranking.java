/*
 * Builds a kill ranking from every top-level key of the shared stats file and finds a player's
 * place in it.
 */
package me.TeldeTec.Stats.Generel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Ranking {
	
	// sorts entries "name:kills:kills:kills" descending by the fourth field
	public static Comparator<String> comp = new Comparator<String>() {
        public int compare(String s1, String s2) {
            String[] sp1 = s1.split(":"), sp2 = s2.split(":");
            // Only the fourth colon field is compared; equal kills keep their earlier order
            // because Collections.sort is stable.
            double value1 = Double.parseDouble(sp1[3]);
            double value2 = Double.parseDouble(sp2[3]);
            if(value1 > value2) {
                return -1;
            } else if(value1 < value2) {
                return 1;
            }
            return 0;
        }
	};
	
	public static List<String> getTopList() {
        List<String> ls = new ArrayList<String>();
        for(String s : Stats.cfg.getKeys(false)) {
            Stats stats = new Stats(s);
            // Kills fill the last three fields; a key with no Name entry shows as null in the name
            // field.
            ls.add(stats.getName() + ":" + stats.getKills() + ":" + stats.getKills() + ":" + stats.getKills());
        }
        Collections.sort(ls, Ranking.comp);
        return ls;
    }

    public static String getTopPlaceKills(String s) {
        int i = 0;
        String place = "";
        boolean found = false;
        // Counts the entries before the first case-insensitive name match. A match on the third
        // entry leaves i at 2 and gives place 3; no match gives a grey 0.
        for(String str : Ranking.getTopList()) {
            String[] st = str.split(":");
            if(st[0].equalsIgnoreCase(s)) {
                found = true;
            }
            if(!found) {
                i++;
            }
        }
        if(!found) {
            place = "§70";
        } else {
            place = place + (i + 1);
        }
        return place;
    }
}
