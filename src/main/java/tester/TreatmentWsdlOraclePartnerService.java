package tester;

import java.util.Iterator;

import org.jdom.Element;

/**
 * Reads the WSDL of a partner service: its end point, and the types of its request and response
 * elements, from the schema inside the WSDL's types.
 */
public class TreatmentWsdlOraclePartnerService extends TreatmentBPELFiles {

	public TreatmentWsdlOraclePartnerService(String wsdlPath) {
		super(wsdlPath);
		// getType walks this schema
		racineXSD = (Element) child(racineWSDL, "types").getChildren().get(0);
	}

	/**
	 * The address location of the port of the service.
	 */
	public String getEndPoint() {
		Element port = child(child(racineWSDL, "service"), "port");
		return ((Element) port.getChildren().get(0)).getAttributeValue("location");
	}

	/**
	 * The type of the first element of the sequence of the element name: the input parameter.
	 */
	public String getInputType(String name) {
		Iterator ichildren = racineXSD.getChildren().iterator();
		while (ichildren.hasNext()) {
			Element current = (Element) ichildren.next();
			if (current.getAttributeValue("name") != null && current.getAttributeValue("name").equals(name)) {
				Element complexType = (Element) current.getChildren().get(0);
				Element sequence = (Element) complexType.getChildren().get(0);
				return ((Element) sequence.getChildren().get(0)).getAttributeValue("type");
			}
		}
		return null;
	}

	/**
	 * The first child named name, whatever its namespace.
	 */
	private Element child(Element parent, String name) {
		Iterator ichildren = parent.getChildren().iterator();
		while (ichildren.hasNext()) {
			Element current = (Element) ichildren.next();
			if (current.getName().equals(name))
				return current;
		}
		return null;
	}
}
