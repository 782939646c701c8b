package sdk.ad.stats;

import java.util.LinkedHashMap;

/**
 * Stand-in for the stats SDK: Params are an event's name-value pairs.
 */
public class Stats {
    public static class Params extends LinkedHashMap<String, String> {
    }
}
