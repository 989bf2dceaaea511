/*
 * Classifies a User-Agent string into a browser name and version and an OS name and version. Each
 * constant of BrowseTypeMatchers and OSTypeMatchers is one matcher returning a result or null.
 * getBrowseType and getOSType try them in declaration order, keep the first non-null result and
 * otherwise return the shared UNKNOWN instance. Matchers use plain contains checks or static
 * patterns built by vpattern, which capture a dotted version number after a key. checkBrowse and
 * checkOS flatten the result into a two-element array of type and version.
 */
package cn.fenvilin.leke.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 得到浏览器的类型
 */
public class BrowserTypeUtils {
    /**
     * Immutable browser result; version is empty when the matcher found no version number.
     */
    public static final class BrowseType {
        public final String type;
        public final String version;
        /**
         * Shared fallback returned for empty input or when no matcher fires; callers get this same
         * instance, not a new one.
         */
        public static final BrowseType UNKNOWN = new BrowseType("Unknown", "");

        public BrowseType(String type, String version) {
            this.type = type;
            this.version = version;
        }

        /**
         * Always two elements, type then version, e.g. {"Chrome", "120.0.6099.109"}.
         */
        public String[] toArray() {
            return new String[] { this.type, this.version };
        }

        @Override
        public String toString() {
            // Joins with a slash only when a version exists, e.g. "Chrome/120.0" versus "Sougou".
            StringBuilder sb = new StringBuilder(this.type);
            if (this.version != null && !this.version.isEmpty()) {
                sb.append('/').append(this.version);
            }
            return sb.toString();
        }
    }

    public interface BrowseTypeMatcher {
        BrowseType tryMatch(String userAgent);
    }

    /**
     * Declaration order is the match priority, because getBrowseType stops at the first non-null
     * result. A UA carrying both "Chrome/" and "Safari/" reports Chrome because CHROME comes
     * before SAFARI; one carrying "Edge/" and "Chrome/" reports Edge.
     */
    public enum BrowseTypeMatchers implements BrowseTypeMatcher {
        MAXTHON {
            @Override
            public BrowseType tryMatch(String userAgent) {
                // The Maxthon pattern accepts a space or a slash before the version, so both
                // "Maxthon 4.4" and "Maxthon/4.4" give version "4.4".
                Matcher mat = PAT_MAXTHON.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("Maxthon", mat.group(1));
                }
                return null;
            }
        }
        , SOUGOU {
            @Override
            public BrowseType tryMatch(String userAgent) {
                // Identified by a fixed token only, so the version is always empty; the same holds
                // for SE360 and GREEN.
                if (userAgent.contains("SE 2.X MetaSr 1.0")) {
                    return new BrowseType("Sougou", "");
                }
                return null;
            }
        }
        , SE360 {
            @Override
            public BrowseType tryMatch(String userAgent) {
                if (userAgent.contains("360SE")) {
                    return new BrowseType("360SE", "");
                }
                return null;
            }
        }
        , GREEN {
            @Override
            public BrowseType tryMatch(String userAgent) {
                if (userAgent.contains("GreenBrowser")) {
                    return new BrowseType("GreenBrowser", "");
                }
                return null;
            }
        }
        , QQ {
            @Override
            public BrowseType tryMatch(String userAgent) {
                Matcher mat = PAT_QQ.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("QQBrowser", mat.group(1));
                }
                return null;
            }
        }
        , Edge {
            @Override
            public BrowseType tryMatch(String userAgent) {
                Matcher mat = PAT_EDGE.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("Edge", mat.group(1));
                }
                return null;
            }
        }
        , OPERA {
            @Override
            public BrowseType tryMatch(String userAgent) {
                Matcher mat = PAT_OPERA.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("Opera", mat.group(1));
                }
                return null;
            }
        }
        , CHROME {
            @Override
            public BrowseType tryMatch(String userAgent) {
                Matcher mat = PAT_CHROME.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("Chrome", mat.group(1));
                }
                return null;
            }
        }
        , FIREFOX {
            @Override
            public BrowseType tryMatch(String userAgent) {
                Matcher mat = PAT_FIREFOX.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("Firefox", mat.group(1));
                }
                return null;
            }
        }
        , SAFARI {
            @Override
            public BrowseType tryMatch(String userAgent) {
                Matcher mat = PAT_SAFARI.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("Safari", mat.group(1));
                }
                return null;
            }
        }
        , MSIE {
            @Override
            public BrowseType tryMatch(String userAgent) {
                // When "MSIE x" is present, a later "rv:" version takes precedence over it: "MSIE
                // 7.0; ... rv:11.0" yields MSIE/11.0, and without rv: it yields MSIE/7.0.
                Matcher mat = PAT_MSIE.matcher(userAgent);
                if (mat.find()) {
                    Matcher matRv = PAT_MSIE_NEW.matcher(userAgent);
                    if (matRv.find()) {
                        return new BrowseType("MSIE", matRv.group(1));
                    }
                    return new BrowseType("MSIE", mat.group(1));
                }
                return null;
            }
        }
        , IE_NEW {
            @Override
            public BrowseType tryMatch(String userAgent) {
                // Reached only when no earlier matcher fired; any remaining UA with "rv:" and a
                // version, e.g. "Trident/7.0; rv:11.0", is reported as MSIE/11.0.
                Matcher mat = PAT_MSIE_NEW.matcher(userAgent);
                if (mat.find()) {
                    return new BrowseType("MSIE", mat.group(1));
                }
                return null;
            }
        }
    }

    /**
     * Captures a dotted numeric version greedily, e.g. "10.0.1" from "Chrome/10.0.1 Safari".
     */
    private static final String P_V = "(\\d+(?:\\.\\d+)*)";

    /**
     * key and delimiter are inserted as regex source, which lets callers pass fragments such as
     * (?:\\s|/); the version is always capture group 1.
     */
    private static Pattern vpattern(String key, String delimiter) {
        return Pattern.compile(key.concat(delimiter).concat(P_V));
    }

    private static Pattern vpattern(String key) {
        return vpattern(key, "/");
    }

    private static final Pattern PAT_MAXTHON = vpattern("Maxthon", "(?:\\s|/)");
    private static final Pattern PAT_QQ = vpattern("QQBrowser");
    private static final Pattern PAT_EDGE = vpattern("Edge");
    private static final Pattern PAT_OPERA = vpattern("Opera");
    private static final Pattern PAT_CHROME = vpattern("Chrome");
    private static final Pattern PAT_FIREFOX = vpattern("Firefox");
    private static final Pattern PAT_SAFARI = vpattern("Safari");
    private static final Pattern PAT_MSIE = vpattern("MSIE", " ");
    /**
     * Matches "rv:" followed by a version, as in "rv:11.0".
     */
    private static final Pattern PAT_MSIE_NEW = vpattern("rv", ":");

    /**
     * Same result as getBrowseType, as a {type, version} array; an unrecognized UA gives
     * {"Unknown", ""}.
     */
    public static String[] checkBrowse(String userAgent) {
        return getBrowseType(userAgent).toArray();
    }

    /**
     * When StringUtils.isEmpty accepts the input, no matcher runs; otherwise the enum constants
     * are tried in order and the loop stops at the first hit.
     */
    public static BrowseType getBrowseType(String userAgent) {
        if (StringUtils.isEmpty(userAgent)) {
            return BrowseType.UNKNOWN;
        }
        BrowseType result = null;
        for (BrowseTypeMatcher matcher : BrowseTypeMatchers.values()) {
            result = matcher.tryMatch(userAgent);
            if (result != null) {
                break;
            }
        }
        if (result == null) {
            result = BrowseType.UNKNOWN;
        }
        return result;
    }

    /**
     * Immutable OS result; the single-argument constructor leaves version empty.
     */
    public static final class OSType {
        public final String type;
        public final String version;
        public static final OSType UNKNOWN = new OSType("Unknown", "");

        public OSType(String type, String version) {
            this.type = type;
            this.version = version;
        }

        public OSType(String type) {
            this(type, "");
        }

        public String[] toArray() {
            return new String[] {this.type, this.version};
        }

        /**
         * Joins with a space when a version exists, e.g. "Windows 7" or "Android 4.4".
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(this.type);
            if (this.version != null && !this.version.isEmpty()) {
                sb.append(' ').append(this.version);
            }
            return sb.toString();
        }
    }

    public interface OSTypeMatcher {
        OSType tryMatch(String userAgent);
    }

    /**
     * Order again decides priority. WINDOWS_NT runs before the generic WINDOWS check, so NT
     * strings get a mapped version. ANDROID runs before LINUX, so "Linux; Android 4.4" reports
     * Android 4.4 rather than Linux.
     */
    public enum OSTypeMatchers implements OSTypeMatcher {
        WINDOWS_NT {
            @Override
            public OSType tryMatch(String userAgent) {
                // "Windows NT 6.1" captures "6.1" and maps it to "7"; a number missing from the
                // table, such as "10.0", is kept as is and gives "Windows 10.0".
                Matcher mat = PAT_WIN_NT.matcher(userAgent);
                if (mat.find()) {
                    String ntv = mat.group(1);
                    String version = WIN_NT_V_MAP.get(ntv);
                    if (version == null) {
                        version = ntv;
                    }
                    return new OSType("Windows", version);
                }
                return null;
            }
        }, WINDOWS_PHONE {
            @Override
            public OSType tryMatch(String userAgent) {
                Matcher mat = PAT_WIN_PHONE.matcher(userAgent);
                if (mat.find()) {
                    return new OSType("Windows Phone", mat.group(1));
                }
                return null;
            }
        }
        , WINDOWS {
            @Override
            public OSType tryMatch(String userAgent) {
                // The ME token is tested before plain "Windows 98" because the ME string contains
                // it; a Windows UA matching none of these tokens gets an empty version.
                if (userAgent.contains("Windows")) {
                    String version = "";
                    if (userAgent.contains("Windows 98; Win 9x 4.90")) {
                        version = "ME";
                    } else if (userAgent.contains("Windows 98")) {
                        version = "98";
                    } else if (userAgent.contains("Windows 95")) {
                        version = "95";
                    } else if (userAgent.contains("Windows CE")) {
                        version = "CE";
                    }
                    return new OSType("Windows", version);
                }
                return null;
            }
        }
        , MAC {
            @Override
            public OSType tryMatch(String userAgent) {
                // Requires "Mac OS X"; the type is the first of iPhone, Macintosh, iPad or iPod
                // found in that order, else "Mac", and the version is always empty.
                if (userAgent.contains("Mac OS X")) {
                    String type = "Mac";
                    if (userAgent.contains("iPhone")) {
                        type = "iPhone";
                    } else if (userAgent.contains("Macintosh")) {
                        type = "Macintosh";
                    } else if (userAgent.contains("iPad")) {
                        type = "iPad";
                    } else if (userAgent.contains("iPod")) {
                        type = "iPod";
                    }
                    return new OSType(type);
                }
                return null;
            }
        }
        , ANDROID {
            @Override
            public OSType tryMatch(String userAgent) {
                Matcher mat = PAT_ANDROID.matcher(userAgent);
                if (mat.find()) {
                    return new OSType("Android", mat.group(1));
                }
                return null;
            }
        }
        , LINUX {
            @Override
            public OSType tryMatch(String userAgent) {
                // Reached only when no earlier OS matcher fired; it carries no version.
                if (userAgent.contains("Linux")) {
                    return new OSType("Linux");
                }
                return null;
            }
        }
    }

    private static final Pattern PAT_WIN_NT = vpattern("Windows NT", " ");
    private static final Pattern PAT_WIN_PHONE = vpattern("Windows Phone", " ");
    private static final Pattern PAT_ANDROID = vpattern("Android", " ");

    /**
     * Maps NT kernel version strings to Windows release names; it is filled once in the static
     * block below and only read afterwards.
     */
    private static final Map<String, String> WIN_NT_V_MAP;

    static {
        Map<String, String> ntvs = new HashMap<String, String>();
        ntvs.put("6.4", "10");
        ntvs.put("6.3", "8.1");
        ntvs.put("6.2", "8");
        ntvs.put("6.1", "7");
        ntvs.put("6.0", "Vista");
        ntvs.put("5.2", "XP x64 Edition");
        ntvs.put("5.1", "XP");
        ntvs.put("5.01", "2000 SP1");
        ntvs.put("5.0", "2000");
        ntvs.put("4.0", "4.0");
        WIN_NT_V_MAP = ntvs;
    }

    /**
     * Same result as getOSType, as a {type, version} array.
     */
    public static String[] checkOS(String userAgent) {
        return getOSType(userAgent).toArray();
    }

    public static OSType getOSType(String userAgent) {
        if (StringUtils.isEmpty(userAgent)) {
            return OSType.UNKNOWN;
        }
        OSType result = null;
        for (OSTypeMatcher matcher : OSTypeMatchers.values()) {
            result = matcher.tryMatch(userAgent);
            if (result != null) {
                break;
            }
        }
        if (result == null) {
            result = OSType.UNKNOWN;
        }
        return result;
    }
}
