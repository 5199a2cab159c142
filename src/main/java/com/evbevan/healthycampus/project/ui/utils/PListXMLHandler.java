/*
 * Builds a PList while SAX streams the XML. Every element start resets the text buffer, characters
 * append to it, and each element end reads it. A stack of open dicts decides where a finished
 * value goes: into the innermost dict under the last key read, or as the document root when no
 * dict is open. Elements other than dict, key, integer and real add nothing.
 */
package com.evbevan.healthycampus.project.ui.utils;

import com.evbevan.healthycampus.project.ui.utils.domain.Dict;
import com.evbevan.healthycampus.project.ui.utils.domain.Integer;
import com.evbevan.healthycampus.project.ui.utils.domain.PList;
import com.evbevan.healthycampus.project.ui.utils.domain.PListObject;
import com.evbevan.healthycampus.project.ui.utils.domain.Real;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds a PList from Apple XML plist elements: dict, key, integer and real.
 */
public class PListXMLHandler extends DefaultHandler {
	private PList plist;
	private final Stringer text = new Stringer();
	/**
	 * The innermost open dict is on top; a dict is attached to its parent before being pushed.
	 */
	private final Deque<Dict> dicts = new ArrayDeque<Dict>();
	private String key;

	public PList getPlist() {
		return plist;
	}

	@Override
	public void startDocument() {
		plist = new PList();
		dicts.clear();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.newBuilder();
		if ("dict".equals(qName)) {
			Dict dict = new Dict();
			attach(dict);
			dicts.push(dict);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.getBuilder().append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.getBuilder().toString();
		if ("key".equals(qName)) {
			key = value;
		} else if ("dict".equals(qName)) {
			dicts.pop();
		} else if ("integer".equals(qName)) {
			Integer integer = new Integer();
			integer.setValue(value);
			attach(integer);
		} else if ("real".equals(qName)) {
			Real real = new Real();
			real.setValue(value);
			attach(real);
		}
		text.newBuilder();
	}

	private void attach(PListObject obj) {
		if (dicts.isEmpty()) {
			// With no dict open, a later value replaces the root set earlier.
			plist.setRootElement(obj);
		} else {
			dicts.peek().putConfig(key, obj);
		}
	}
}
