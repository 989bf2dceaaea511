/*
 * Holds optional crop, output size and quality settings and renders them as one option string for
 * the image command. A null field adds nothing, and a set field adds a leading space, its flag and
 * its value, so the pieces join without extra separators. GenerateImage splits that string on
 * whitespace into separate process arguments.
 */
package cn.fenvilin.leke.core.image;

public class CommandOption implements CommandLine {
  
  private Integer w;
  
  private Integer h;
  
  private Integer x;
  
  private Integer y;
  
  /** 输出图片的高 */
  private Integer height;
  
  /** 输出图片的宽 */
  private Integer with;

  private Integer quality;
  
  /**
   * The order is fixed: crop width, crop height, crop x, crop y, height, width, quality. Example:
   * w=100 and quality=80 give " --crop-w 100 --quality 80". With every field null the result is an
   * empty string.
   */
  public String getCmdLineOpt() {
    StringBuilder sb = new StringBuilder(256);
    sb.append(this.getWOpt())
      .append(this.getHOpt())
      .append(this.getXOpt())
      .append(this.getYOpt())
      .append(this.getHeightOpt())
      .append(this.getWithOpt())
      .append(this.getQualitypt());
    return sb.toString();
  }

  private String getWOpt() {
    if (this.w == null) {
      return "";
    }
    return joinOpt("--crop-w", this.w);
  }

  private String getHOpt() {
    if (this.h == null) {
      return "";
    }
    return joinOpt("--crop-h", this.h);
  }

  private String getXOpt() {
    if (this.x == null) {
      return "";
    }
    return joinOpt("--crop-x", this.x);
  }

  private String getYOpt() {
    if (this.y == null) {
      return "";
    }
    return joinOpt("--crop-y", this.y);
  }
  
  private String getHeightOpt() {
    if (this.height == null) {
      return "";
    }
    return joinOpt("--height", this.height);
  }
  
  private String getWithOpt() {
    if (this.with == null) {
      return "";
    }
    // Two flags share this prefix, so splitting on whitespace turns it into three arguments, with
    // the value last; e.g. with=800 yields --disable-smart-width, --width, 800.
    return joinOpt("--disable-smart-width --width", this.with);
  }
  
  private String getQualitypt() {
    if (this.quality == null) {
      return "";
    }
    return joinOpt("--quality", this.quality);
  }
  
  private String joinOpt(String cmdPrefix, Object opt) {
    if (opt == null) {
      return " " + cmdPrefix + " ";
    }
    return " " + cmdPrefix + " " + opt;
  }

  public Integer getW() {
    return w;
  }

  public void setW(Integer w) {
    this.w = w;
  }

  public Integer getH() {
    return h;
  }

  public void setH(Integer h) {
    this.h = h;
  }

  public Integer getX() {
    return x;
  }

  public void setX(Integer x) {
    this.x = x;
  }

  public Integer getY() {
    return y;
  }

  public void setY(Integer y) {
    this.y = y;
  }

  public Integer getHeight() {
    return height;
  }

  public void setHeight(Integer height) {
    this.height = height;
  }

  public Integer getWith() {
    return with;
  }

  public void setWith(Integer with) {
    this.with = with;
  }

  public Integer getQuality() {
    return quality;
  }

  public void setQuality(Integer quality) {
    this.quality = quality;
  }
}
