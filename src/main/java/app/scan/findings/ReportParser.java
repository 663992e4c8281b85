/*
 * Turns text rule lines into lookup maps. parseEntries keys app rules by a hash field, and
 * parseCategories sorts signature rules into four maps by file kind. Both methods skip lines that
 * start with "#" or are empty and split the rest on ";". They share no state and can be called in
 * either order.
 */
package app.scan.findings;

import app.scanner.store.ThreatCategory;
import app.security.StringUtils;
import app.scan.AppRule;
import app.scan.CategoryRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportParser {
    /**
     * A line such as "a.b:c.d;h1;x;t" gives a rule with matches [a.b, c.d] and a threat type
     * parsed from "t", stored under "h1". A line with fewer than four fields throws
     * ArrayIndexOutOfBoundsException and stops the whole parse.
     */
    public static Map<String, AppRule> parseEntries(List<String> lines){

        Map<String, AppRule> entriesMap = new HashMap<String, AppRule>();

        for(String entry : lines){
            // Comment lines starting with "#" and blank lines are skipped.
            if(entry.startsWith("#") || entry.isEmpty()) continue;
            String[] fields = entry.split(";");
            List<String> packageNames = new ArrayList<String>();
            String[] parts = fields[0].split(":");
            for(String part : parts){
                packageNames.add(part);
            }
            String hash = fields[1];
            String packageName = fields[2];
            String category = fields[3];
            AppRule app = new AppRule();
            app.setMatches(packageNames);
            StringUtils.isNotEmpty(packageName);
            app.setThreatType(StringUtils.parseThreatType(category));
            // A repeated hash replaces the earlier rule, so the last line wins.
            entriesMap.put(hash, app);
        }
        return entriesMap;
    }

    /**
     * Each line reads location;name;fileKind, and every rule gets the MALWARE threat type. The
     * result always holds the four keys CLASSES_DEX, APK, RESOURCES_ARSC and CERT_RSA, even when a
     * map is empty.
     */
    public static Map<String, Map<String, CategoryRule>> parseCategories(List<String> lines){


        Map<String, CategoryRule> dexCategories = new HashMap<String, CategoryRule>();
        Map<String, CategoryRule> apkCategories = new HashMap<String, CategoryRule>();
        Map<String, CategoryRule> resourceCategories = new HashMap<String, CategoryRule>();
        Map<String, CategoryRule> certCategories = new HashMap<String, CategoryRule>();
        for(String entry : lines){
            if(entry.startsWith("#") || entry.isEmpty()) continue;
            String[] fields = entry.split(";");
            String location = fields[0];
            String name = fields[1];
            String file = fields[2];

            CategoryRule cat = new CategoryRule();
            cat.setSignatureName(name);
            StringUtils.isNotEmpty(file);
            cat.setThreatType(ThreatCategory.MALWARE);

            // For "loc1;Sig;CERT_RSA" the rule lands in finalMap.get("CERT_RSA") under "loc1". An
            // unrecognised file kind goes to the dex map, and a repeated location within one kind
            // keeps the last rule.
            if("APK".equals(file)){
                apkCategories.put(location, cat);
            } else if ("CERT_RSA".equals(file)){
                certCategories.put(location, cat);
            } else if ("CLASSES_DEX".equals(file)){
                dexCategories.put(location, cat);
            } else if ("RESOURCES_ARSC".equals(file)){
                resourceCategories.put(location, cat);
            } else {
                dexCategories.put(location, cat);
            }
        }

        Map<String, Map<String, CategoryRule>> finalMap = new HashMap<String, Map<String, CategoryRule>>();
        finalMap.put("CLASSES_DEX", dexCategories);
        finalMap.put("APK", apkCategories);
        finalMap.put("RESOURCES_ARSC", resourceCategories);
        finalMap.put("CERT_RSA", certCategories);

        return finalMap;
    }
}
