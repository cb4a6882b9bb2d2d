/*
 * Parses a WSDL file, and optionally an XSD file, with JDOM, keeps their root elements, and reads
 * service and message names out of them. getBPELName reads the WSDL root's name attribute.
 * getInputName and getOutputName scan the WSDL's top-level message elements and keep the local
 * part of each part's element reference. getType walks down from a named top-level XSD declaration
 * to read a type attribute. The constructors parse the files, so every getter depends on them.
 * Each result is also cached in a public field, where a later match overwrites an earlier one.
 */
package tester;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class TreatmentBPELFiles {

	public String BPELwsdlPath;
	public String BPELxsdPath;
	public Document document;
	public Element racineWSDL;
	public Element racineXSD;
	public String inputName;
	public String outputName;
	public String type;

	/**
	 * Parses the WSDL, then the XSD. Both share document, so it ends up holding the XSD tree; an
	 * XSD that does not parse leaves racineXSD null.
	 */
	public TreatmentBPELFiles(String BPELwsdlPath, String BPELxsdPath) {
		this.BPELwsdlPath = BPELwsdlPath;
		this.BPELxsdPath = BPELxsdPath;
		this.wsdlConnection();
		this.xsdConnection();
	}

	/**
	 * Only the WSDL is parsed here, so racineXSD stays null and getType cannot be used on this
	 * instance.
	 */
	public TreatmentBPELFiles(String BPELwsdlPath) {
		this.BPELwsdlPath=BPELwsdlPath;
		this.wsdlConnection();
	}

	public void wsdlConnection() {
		SAXBuilder sxb = new SAXBuilder();
		try {
			document = sxb.build(new File(BPELwsdlPath));
		} catch (Exception e) {
			System.out.println(e);
		}
		// If parsing fails on the first call, document is still null and this line throws
		// NullPointerException.
		racineWSDL = document.getRootElement();
	}

	public void xsdConnection() {
		SAXBuilder sxb = new SAXBuilder();
		try {
			document = sxb.build(new File(BPELxsdPath));
			// only a parsed XSD gives the root: document may still hold the WSDL
			racineXSD = document.getRootElement();
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public String getBPELName() {
		System.out.println("racine wsdl ::::::::: "+this.racineWSDL);
		return racineWSDL.getAttributeValue("name");
	}

	/**
	 * The name test is a substring match, so any message whose name contains RequestMessage
	 * qualifies. For example, element="tns:OrderRequest" splits into ["tns", "OrderRequest"] and
	 * yields OrderRequest. A reference without a colon makes index 1 throw
	 * ArrayIndexOutOfBoundsException. With no match, the method returns the previous inputName,
	 * which is null at first.
	 */
	public String getInputName() {
		List children = racineWSDL.getChildren();
		Iterator ichildren = children.iterator();
		while (ichildren.hasNext()) {
			Element current = (Element) ichildren.next();
			if (current.getName().equals("message") && current.getAttributeValue("name").contains("RequestMessage")) {
				List messageChildren = current.getChildren();
				Iterator imessageChildren = messageChildren.iterator();
				while (imessageChildren.hasNext()) {
					Element currentPart = (Element) imessageChildren.next();
					if (currentPart.getName().equals("part")) {
						String currentInput = currentPart.getAttributeValue("element");
						String[] information = currentInput.split(":");
						this.inputName = information[1];
					}
				}
			}
		}
		return this.inputName;
	}

	/**
	 * Mirrors getInputName for messages whose name contains ResponseMessage. The last matching
	 * part of the last matching message decides outputName.
	 */
	public String getOutputName() {
		List children = racineWSDL.getChildren();
		Iterator ichildren = children.iterator();
		while (ichildren.hasNext()) {
			Element current = (Element) ichildren.next();
			if (current.getName().equals("message") && current.getAttributeValue("name").contains("ResponseMessage")) {
				List messageChildren = current.getChildren();
				Iterator imessageChildren = messageChildren.iterator();
				while (imessageChildren.hasNext()) {
					Element currentPart = (Element) imessageChildren.next();
					if (currentPart.getName().equals("part")) {
						String currentOutput = currentPart.getAttributeValue("element");
						String[] information = currentOutput.split(":");
						this.outputName = information[1];
					}
				}
			}
		}
		return this.outputName;

	}

	/**
	 * Takes the top-level XSD child named name, then every child, grandchild and great-grandchild
	 * below it, and returns the type of the last one reached. For example, Order > complexType >
	 * sequence > element type="xsd:string" returns xsd:string with its prefix kept.
	 */
	public String getType(String name) {
		List children = racineXSD.getChildren();
		Iterator ichildren = children.iterator();
		while (ichildren.hasNext()) {
			Element current = (Element) ichildren.next();
			// Top-level nodes without a name attribute are skipped before equals is called.
			if (current.getAttributeValue("name") != null && current.getAttributeValue("name").equals(name)) {
				List elementChildren = current.getChildren();
				Iterator ielementChildren = elementChildren.iterator();
				while (ielementChildren.hasNext()) {
					Element currentComplexType = (Element) ielementChildren.next();
					List complexTypeChildren = currentComplexType.getChildren();
					Iterator iComplexTypeChildren = complexTypeChildren.iterator();
					while (iComplexTypeChildren.hasNext()) {
						Element currentSequence = (Element) iComplexTypeChildren.next();
						List sequenceChildren = currentSequence.getChildren();
						Iterator iSequenceChildren = sequenceChildren.iterator();
						while (iSequenceChildren.hasNext()) {
							Element currentElement = (Element) iSequenceChildren.next();
							this.type = currentElement.getAttributeValue("type");

						}
					}
				}

			}
		}
		return type;
	}

}
