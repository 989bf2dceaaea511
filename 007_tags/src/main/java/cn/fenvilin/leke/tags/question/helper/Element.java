/*
 * A small fluent HTML builder in which one mutable instance is changed by chained cls, style,
 * attr, text and append calls, and html() then writes out the whole tree recursively. wrap returns
 * a new parent element, so every chained call after it configures the wrapper, not the original
 * element. When an element has both children and text, only the children are written.
 */
package cn.fenvilin.leke.tags.question.helper;

import cn.fenvilin.leke.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Element {
	private String name;
	private String text;
	/**
	 * Classes keep their insertion order and duplicates. Styles and attributes are hash maps, so
	 * setting the same name again overwrites the old value, and output order does not follow
	 * insertion order.
	 */
	private List<String> classes = new ArrayList<String>();
	private Map<String, String> styles = new HashMap<String, String>();
	private Map<String, String> attrs = new HashMap<String, String>();
	private List<Element> children = new ArrayList<Element>();
	private Element(String name) {
		this.name = name;
	}
	/**
	 * The given list is stored as it is, not copied. wrap passes a fresh ArrayList, because the
	 * fixed-size list from Arrays.asList would throw on a later append.
	 */
	private Element(String name, List<Element> children) {
		this(name);
		this.children = children;
	}
	public String attr(String name) {
		return this.attrs.get(name);
	}
	public Element attr(String name, String value) {
		this.attrs.put(name, value);
		return this;
	}
	public String style(String name) {
		return this.styles.get(name);
	}
	public Element style(String name, String value) {
		this.styles.put(name, value);
		return this;
	}
	public Element text(String text) {
		this.text = text;
		return this;
	}
	public Element removeAttr(String name) {
		attrs.remove(name);
		return this;
	}
	public Element cls(String className) {
		classes.add(className);
		return this;
	}
	public Element wrap(String name) {
		return new Element(name, new ArrayList<Element>(Arrays.asList(this)));
	}
	public Element append(Element element) {
		this.children.add(element);
		return this;
	}
	/**
	 * An index outside 0..children-1 throws IndexOutOfBoundsException from the list.
	 */
	public Element child(int index) {
		return this.children.get(index);
	}
	/**
	 * Returns a new array, so writing into it does not change this element's children.
	 */
	public Element[] children() {
		return this.children.toArray(new Element[]{});
	}
	/**
	 * Values are appended exactly as given. The output order is: name, then class, then style with
	 * each pair ended by ';', then the attributes.
	 */
	public String html() {
		StringBuilder builder = new StringBuilder();
		builder.append("<").append(name);
		if(CollectionUtils.isNotEmpty(classes)) {
			builder.append(" class=\"")
				.append(CollectionUtils.convertToString(classes, " "))
				.append("\"");
		}
		if(styles.size() > 0) {
			builder.append(" style=\"");
			styles.forEach((name, value) -> {
				builder.append(name).append(":").append(value).append(";");
			});
			builder.append("\"");
		}
		attrs.forEach((name, value) -> {
			builder.append(" ").append(name).append("=\"").append(value).append("\"");
		});
		if(!children.isEmpty()) {
			builder.append(">");
			children.forEach(v -> {
				builder.append(v.html());
			});
			builder.append("</").append(name).append(">");
		} else if(text != null) {
			builder.append(">").append(text);
			builder.append("</").append(name).append(">");
		} else {
			// With no children and no text an explicit closing tag is still written, e.g.
			// create("i").cls("x").html() gives <i class="x"></i>.
			builder.append("></").append(name).append(">");
		}
		return builder.toString();
	}
	
	public static Element create(String name) {
		return new Element(name);
	}
	
	/**
	 * Prints a div with class "wrap" that contains the anchor with its class, style, href and
	 * text.
	 */
	public static void main(String[] args) {
		String html = create("a").cls("bbb")
			.style("font-size", "12px")
			.attr("href", "http://www.baidu.com")
			.text("Baidu")
			.wrap("div")
			.cls("wrap")
			.html();
		System.out.println(html);
	}
}
