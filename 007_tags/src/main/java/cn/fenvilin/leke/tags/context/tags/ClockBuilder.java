/*
 * Emits JavaScript for a clock object that stores the offset between browser time and server
 * render time, so its time() returns server-adjusted milliseconds.
 */
package cn.fenvilin.leke.tags.context.tags;

public class ClockBuilder {
    
    private static final String CLOCK_TEMPLATE = "(function(time){var offset=new Date().getTime()-time;return {date:function(){return new Date(this.time());},time:function(){return new Date().getTime()-offset;}}})($TIME$)";
    
    public static String build(){
        return CLOCK_TEMPLATE.replace("$TIME$", String.valueOf(System.currentTimeMillis()));
    }
}
