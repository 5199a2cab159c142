package com.evbevan.healthycampus.project.ui.utils;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Parses an XML plist stream with SAX into its handler; read the result from the handler.
 */
public class PListXMLParser {
	private PListXMLHandler handler;

	public PListXMLHandler getHandler() {
		return handler;
	}

	public void setHandler(PListXMLHandler handler) {
		this.handler = handler;
	}

	public void parse(InputStream is) throws IOException {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(is, handler);
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}
}
