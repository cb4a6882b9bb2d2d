package tester;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * This class presents the treatment of the timed automaton of the tester
 */
public class TreatmentSpec {

	public Document document;

	public Element racine;

	public String specPath;

	public List<String> partnersList;

	public List<String> webServicesWithSynchronousCommunication;

	public List<String> descriptionList;

	public List<State> Listlocations;

	public List BPELpathsFiles;

	public List<State> locationAvec2Transitions;

	public List<String> PathsList;

	public String BPELwsdlPath;

	public String BPELxsdPath;

	public Transition searchResult;

	public String invokedPartner;

	public DecimalFormat df;

	private void initializeFields() {
		partnersList = new ArrayList<String>();
		webServicesWithSynchronousCommunication = new ArrayList<String>();

		descriptionList = new ArrayList<String>();
		Listlocations = new ArrayList<State>();
		locationAvec2Transitions = new ArrayList<State>();
		PathsList = new ArrayList<String>();
		invokedPartner = "";
		// Pads to three integer and three fraction digits: 5.5 formats as "005.500".
		df = new DecimalFormat("000.000");
	}

	/**
	 * allows to create a specTreatment from a path of a specification SPEC
	 * 
	 * @param specPath
	 *            path of the specification
	 * 
	 */
	public TreatmentSpec(String specPath) {
		initializeFields();
		this.specPath = specPath;
		specConnection();

	}

	/**
	 * allows to create the XML Document: document and to set the root element:
	 * raccine
	 */
	public void specConnection() {
		SAXBuilder sxb = new SAXBuilder();
		try {
			document = sxb.build(new File(specPath));

		} catch (Exception e) {
			System.out.println(e);
		}
		racine = document.getRootElement();

	}

	/**
	 * allows to get the name of the clock
	 * 
	 * @return the name of the clock used in the specification of the TESTER
	 */
	public String getClockName() {
		// The clock name is used as a substring test on labels, so a one-letter name matches any
		// label holding that letter.
		Element declaration = racine.getChild("declaration");
		Element clock = declaration.getChild("clock");
		return clock.getText();
	}

	/**
	 * allows to get the name of the Variable
	 * 
	 * @return the name of the Variable used in the specification of the TESTER
	 */
	public String getVariableName() {
		// getTypeTransition reads the variable name on every call, so the declaration needs a var
		// child even for specs that never use it.
		Element declaration = racine.getChild("declaration");
		Element var = declaration.getChild("var");
		return var.getText();
	}

	/**
	 * allows to verify the compliance of the SPEC used
	 * 
	 * @return true if the SPEC is valide
	 */
	public boolean verifySpec() {
		return true;
	}

	/**
	 * allows to get the list of the partners of the BPEL
	 * 
	 * @return The list of the partners of the BPEL
	 */
	public List getPartnersList() {
		Element system = racine.getChild("system");
		partnersList.clear();
		String[] systemList = system.getText().trim().split(";");
		int l = systemList.length;
		// The last segment is skipped. The text is trimmed, so it ends in ';' and split drops the
		// trailing empty string: the skipped segment is the system line. Example: "A =
		// Template();\nB = P1();\nsystem A, B;\n" keeps only "P1()", parentheses included.
		for (int i = 0; i < l - 1; i++) {
			// Each parsed segment must contain "= " with the space, otherwise index 1 throws.
			String[] processList = systemList[i].split("= ");
			if (!processList[1].contains("Template()")
					&& !processList[1].contains("Customer()")) {
				partnersList.add(processList[1]);
			}

		}
		return partnersList;
	}

	/**
	 * allows to get the number of the partners of the BPEL
	 * 
	 * @return The number of the partners of the BPEL
	 */
	public int getPartnersNumber() {
		partnersList.clear();
		return this.getPartnersList().size();
	}

	/**
	 * This method detects and extractes the WSDL file containing the BPEL.
	 * 
	 * @return The path of the BPEL wsdl file
	 */
	public String getBPELwsdlPath() {
		Element declaration = racine.getChild("declaration");
		BPELpathsFiles = declaration.getChildren("BPEL");
		Iterator i = BPELpathsFiles.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			courant.getAttributeValue("file");
			// Every BPEL element must carry a file attribute. One without it throws here, outside
			// the try.
			if (courant.getAttributeValue("file").equals("wsdl")) {
				BPELwsdlPath = courant.getChild("path").getText();

			}
		}
		try {
			// The length call acts as a null check. With no BPEL element whose file is "wsdl", the
			// value stays null, the exception is caught and the JVM exits with status 1. When
			// several elements match, the last one wins.
			BPELwsdlPath.length();
		} catch (Exception e) {
			System.err
					.println("Specification does not contain the wsdl file of the BPEL");
			System.exit(1);
		}

		return BPELwsdlPath;
	}

	/**
	 * The XSD file of the BPEL is not extracted.
	 * 
	 * @return always an empty string
	 */
	public String getBPELxsdPath() {
		return "";

	}

	/**
	 * This method generates the complete description of each partner service in
	 * the format: PartnerName;wsdlPath;EndPoint.
	 * 
	 * @return List of the description for each partner service
	 */
	public List getPartnersDescription() {
		Element declaration = racine.getChild("declaration");
		List services = declaration.getChildren("service");
		Iterator i = services.iterator();
		while (i.hasNext()) {
			String description = "";
			Element courant = (Element) i.next();
			String name = courant.getAttributeValue("name");
			description += name;
			String path = courant.getChild("path").getText();
			description += ";" + path;
			TreatmentWsdlOraclePartnerService taw = new TreatmentWsdlOraclePartnerService(path);
			String endPoint = taw.getEndPoint();
			description += ";" + endPoint;
			System.out.println("description " + name + ": " + description);
			// Entries read name;path;endpoint, and getPartnerServiceName and getPartnerServicePath
			// take fields 0 and 1 of them. The list is not cleared, so a second call appends every
			// service again.
			descriptionList.add(description);
		}
		return descriptionList;
	}

	/**
	 * Generates the list of all states of the timed automaton
	 * 
	 * @return the list of states
	 */
	public List getStates() {
		// Clears and refills the shared field, so a list returned by an earlier call changes too.
		// Only the template named "Template" is read.
		Listlocations.clear();
		List listTemplates = racine.getChildren("template");

		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();

			/**
			 * Check the template Template
			 */
			if (courant.getChild("name").getText().equals("Template")) {
				List listLocations = courant.getChildren("location");
				System.out.println(listLocations.size());
				/**
				 * Browses all locations
				 */
				Iterator j = listLocations.iterator();
				while (j.hasNext()) {
					Element courantLocation = (Element) j.next();
					System.out.println(courantLocation.getAttributeValue("id"));
					Listlocations.add(new State(courantLocation
							.getAttributeValue("id")));
				}
			}

		}
		return Listlocations;
	}

	/**
	 * Allow to identify the initial state of our automaton. It identifies the
	 * initial state by showing the initial location.
	 * 
	 * @return InitialState
	 */
	public State getInitialState() {

		List listTemplates = racine.getChildren("template");

		/**
		 * Verify all the templates until find the initial location
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			// Uses the init of the first template named "Template". Returns null when there is
			// none.
			if (courant.getChild("name").getText().equals("Template")) {
				Element initialLocation = courant.getChild("init");
				return new State(initialLocation.getAttributeValue("ref"));
			}
		}
		return null;
	}

	/**
	 * Generates all transitions going out from the state s
	 * 
	 * @return the list of transitions outgoing from s
	 */
	public List getNextTransition(State s) {
		List<Transition> nextTransitions = new ArrayList<Transition>();
		nextTransitions.clear();
		List listTemplates = racine.getChildren("template");

		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();

			/**
			 * Check the template Template
			 */
			if (courant.getChild("name").getText().equals("Template")) {
				List listTransitions = courant.getChildren("transition");

				/**
				 * Browses all transitions associated to the state s
				 */
				Iterator j = listTransitions.iterator();
				while (j.hasNext()) {
					Element courantTransition = (Element) j.next();
					// States are matched by id string. Each call builds new State objects, so
					// callers compare ids, not references.
					if (courantTransition.getChild("source")
							.getAttributeValue("ref").equals(s.id)) {
						State source = new State(courantTransition.getChild(
								"source").getAttributeValue("ref"));
						State target = new State(courantTransition.getChild(
								"target").getAttributeValue("ref"));
						nextTransitions.add(new Transition(source, target));
					}
				}
			}

		}
		return nextTransitions;
	}

	/**
	 * Generates all transitions going in into the state s
	 * 
	 * @return the list of transitions incoming into s
	 */
	public List getPreviousTransition(State s) {
		List<Transition> previousTransitions = new ArrayList<Transition>();
		previousTransitions.clear();
		List listTemplates = racine.getChildren("template");

		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();

			/**
			 * Check the template Template
			 */
			if (courant.getChild("name").getText().equals("Template")) {
				List listTransitions = courant.getChildren("transition");

				/**
				 * Browses all transitions associated to the state s
				 */
				Iterator j = listTransitions.iterator();
				while (j.hasNext()) {
					Element courantTransition = (Element) j.next();
					if (courantTransition.getChild("target")
							.getAttributeValue("ref").equals(s.id)) {
						State source = new State(courantTransition.getChild(
								"source").getAttributeValue("ref"));
						State target = new State(courantTransition.getChild(
								"target").getAttributeValue("ref"));
						previousTransitions.add(new Transition(source, target));
					}
				}
			}

		}
		return previousTransitions;
	}

	/**
	 * Generates all states followed by two transitions.
	 * 
	 * @return the list of states
	 */
	public List getStatesFollowedBy2Transitions() {
		locationAvec2Transitions.clear();
		List statesList = getStates();

		/**
		 * Parcours des états
		 */
		for (Iterator istatesList = statesList.iterator(); istatesList
				.hasNext();) {
			State statesListCourantState = (State) istatesList.next();
			// Any exception while typing this state's transitions skips only this state, and is
			// printed with the state's id.
			try {
				List acList = getNextTransition(statesListCourantState);
				if (acList.size() > 1) {
					String typeOfFollowedTransition = "";
					System.out.println("acList.size() =" + acList.size()
							+ " de " + statesListCourantState.id);

					/**
					 * Parcourir la liste des transitions successives de
					 * l'état courant
					 */
					for (Iterator iAcList = acList.iterator(); iAcList
							.hasNext();) {
						Transition acListCourantTransition = (Transition) iAcList
								.next();
						System.out.println(acListCourantTransition.source.id
								+ "->" + acListCourantTransition.target.id);
						String type = getTypeTransition(acListCourantTransition);
						System.out.println("type of current transition = "
								+ type);
						// Only Input, GuardInput and Timed are appended, in document order. The
						// state is kept once the string so far matches one of the three
						// combinations. "TimedInput" is not among them, so a Timed transition
						// listed before a plain Input one leaves the state out.
						if (type.equals("Input") || type.equals("GuardInput")
								|| type.equals("Timed"))
							typeOfFollowedTransition += type;
						if (typeOfFollowedTransition.equals("InputTimed")
								|| typeOfFollowedTransition
										.equals("GuardInputTimed")
								|| typeOfFollowedTransition
										.equals("TimedGuardInput")) {
							System.out.println("statesListCourantState.id "+statesListCourantState.id);
							locationAvec2Transitions
									.add(statesListCourantState);
						}
					}
				}
			} catch (Exception e) {
				System.out.println("state " + statesListCourantState.id + " left out: " + e);
			}
		}

		return locationAvec2Transitions;
	}

	/**
	 * Génère toutes les combinaisons binaires possibles sur les états suivis
	 * de deux transitions.
	 * 
	 * @return PathsList liste des chemin possible
	 */
	public List getPathsList() {
		List StatesWith2Transitions = getStatesFollowedBy2Transitions();
		String chaine = "";
		System.out.println(Math.pow(2, StatesWith2Transitions.size()));
		// Counts from 0 to 2^n - 1 and left-pads the binary form to n digits: n = 3 gives "000",
		// "001", ..., "111". With n = 0 the single entry is "0", since toBinaryString(0) already
		// has length 1. locationAvec2Transitions is the list just returned above. PathsList is not
		// cleared, so each call appends another set.
		for (int i = 0; i < Math.pow(2, locationAvec2Transitions.size()); i++) {
			chaine = Integer.toBinaryString(i);
			while (chaine.length() < locationAvec2Transitions.size()) {
				chaine = '0' + chaine;
			}
			PathsList.add(chaine);
		}
		return PathsList;

	}

	/**
	 * For each state followed by two transitions and reached by a single
	 * transition, appends the invoked partner and the waiting time of its
	 * clock guard in the format partner:waitingTime;
	 * 
	 * @return SynchronousCommunications liste des communications synchrones
	 *         existantes
	 */
	public String getSynchronCommunications() {
		List StatesWith2Transitions = getStatesFollowedBy2Transitions();
		String combination = "";
		String waitingTime = "";
		// This local hides the field of the same name, and getInvokedPartner still writes the
		// field.
		String invokedPartner = "";
		for (int i = 0; i < StatesWith2Transitions.size(); i++) {

			State s = (State) StatesWith2Transitions.get(i);

			List ListOfPreviousTransition = this.getPreviousTransition(s);

			if (ListOfPreviousTransition.size() == 1) // une transition input et
														// guard Input
			{
				Transition t = (Transition) ListOfPreviousTransition.get(0);

				State source = t.source;

				State target = t.target;

				invokedPartner = getInvokedPartner(source, target);

				List<Transition> nextTransitions = getNextTransition(s);

				Transition guardTransition = nextTransitions.get(0);// one transition has a guard time
				// The Timed transition may come first (TimedGuardInput), and with InputTimed only
				// the Timed one holds a clock guard, such as "x>=30".
				if (!getTypeTransition(guardTransition).equals("GuardInput"))
					guardTransition = nextTransitions.get(1);

				String GuardInputAction = generateActionOfGuardInputTransition(
						guardTransition.source, guardTransition.target);
				if (GuardInputAction == null)
					GuardInputAction = generateActionOfTimedTransition(
							guardTransition.source, guardTransition.target);

				// Takes the text after the first '<' or ">=", so "x<30" and "x>=30" give
				// waitingTime "30" and the entry "P1:30;".
				String[] tab = GuardInputAction.split("<|>=");
				waitingTime = tab[1];

				combination = combination + invokedPartner + ":" + waitingTime
						+ ";";

			} // fin if
		} // fin for iStateWith2Transitions
		return combination;

	}

	public List tracepaths(String combinaisonIndex) {
		List<State> synchronizedStates = getStatesFollowedBy2Transitions();

		System.out.println(" sychronizedStates.get(i).id");
		for (int i = 0; i < synchronizedStates.size(); i++) {
			System.out.println(synchronizedStates.get(i).id);
		}

		State s0 = this.getInitialState();
		System.out.println("s0.id = " + s0.id);
		State currentState = s0;
		List<Transition> listeTransitions = this.getNextTransition(currentState);
		Transition t = listeTransitions.get(0);
		if (this.getTypeTransition(t).equals("Timed")) {
			String timedAction = this.generateActionOfTimedTransition(t.source,
					t.target);
			System.out.println(timedAction);
		} else if (this.getTypeTransition(t).equals("GuardInput")) {
			String GuardInputAction = generateActionOfGuardInputTransition(
					t.source, t.target);
			System.out.println(GuardInputAction);
		} else if (this.getTypeTransition(t).equals("Input")) {
			String GuardInputAction = generateActionOfInputTransition(t.source,
					t.target);
			System.out.println(GuardInputAction);
		}

		currentState = t.target;

		while (!currentState.id.equals(s0.id)) {

			currentState = t.target;

			listeTransitions = this.getNextTransition(currentState);
			t = listeTransitions.get(0);

			System.out.println("current State : " + currentState.id);
		}

		return synchronizedStates;
	}

	/**
	 * Generates the list of the Web services with which the customer does
	 * synchronous communication
	 * 
	 * @return the list of the Web services with which the customer does
	 *         synchronous communication
	 */
	public List getWebServicesWithSynchronousCommunicationList() {
		List StatesWith2Transitions = getStatesFollowedBy2Transitions();
		webServicesWithSynchronousCommunication.clear();

		for (Iterator iStatesWith2Transitions = StatesWith2Transitions
				.iterator(); iStatesWith2Transitions.hasNext();) {
			State CourantStateWithSynchronousCommunication = (State) iStatesWith2Transitions
					.next();

			List listTemplates = racine.getChildren("template");

			/**
			 * Browses all templates
			 */
			Iterator i = listTemplates.iterator();
			while (i.hasNext()) {
				Element courant = (Element) i.next();

				List listTransitions = courant.getChildren("transition");

				/**
				 * Browses all transitions
				 */
				Iterator iTransition = listTransitions.iterator();
				while (iTransition.hasNext()) {
					Element courantTransition = (Element) iTransition.next();

					if (courantTransition.getChild("target")
							.getAttributeValue("ref")
							.equals(CourantStateWithSynchronousCommunication.id)) {

						List listLabels = courantTransition.getChildren("label");
						Iterator iLabel = listLabels.iterator();
						while (iLabel.hasNext()) {
							Element courantLabel = (Element) iLabel.next();
							if (courantLabel.getText().contains(
									"invokedWebService")) {
								String courantLabelText = courantLabel
										.getText();
								// Adds one entry per incoming transition, in any template, that
								// names a partner. A state reached by two such transitions
								// contributes two entries.
								String[] tab = courantLabelText.split("=");
								System.out.println("Tab[1]=" + tab[1]);
								webServicesWithSynchronousCommunication
										.add(tab[1]);

							}

						}
					}
				}
			}
		}

		return this.webServicesWithSynchronousCommunication;
	}

	/**
	 * This method allows to detect the type of the transition From the label of
	 * the CustomerSPEC
	 * 
	 * @param t
	 *            Transition
	 * @return the type of the transition-(Input, Output, Assignment, Guard) or a
	 *         combination
	 */
	public String getTypeTransition(Transition t) {
		String type = "";
		System.out.println(this.getVariableName());
		List listTemplates = racine.getChildren("template");

		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		// Unlike getNextTransition, this scans every template. If another template reuses the same
		// source and target ids, its labels are added to the type too.
		while (i.hasNext()) {
			Element courant = (Element) i.next();

			List listTransitions = courant.getChildren("transition");

			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();

				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(t.source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(t.target.id)) {

					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();
						// Each label adds its markers in document order. A guard label followed by
						// a sync label ending in '?' gives "GuardInput"; the reverse order gives
						// "InputGuard", which no caller here compares against. A label with empty
						// text throws, since charAt(-1) is out of range.
						int l = courantLabel.getText().length() - 1;
						if (courantLabel.getText().charAt(l) == '?') {
							type += "Input";
						}
						if (courantLabel.getText().charAt(l) == '!') {
							type += "Output";
						}
						// Every label of a matched transition must carry a kind attribute. Without
						// one this comparison throws before the remaining labels are read.
						if (courantLabel.getAttributeValue("kind").equals(
								"guard")
								&& courantLabel.getText().contains(
										this.getVariableName())) {
							type += "GuardVar";
						}
						// Timed needs both '=' and the clock name as substrings. With clock x,
						// "x>=30" gives "Timed", while "x<30" falls to the next test and gives
						// "Guard". A guard that also contains the variable name gets "GuardVar"
						// first, e.g. "GuardVarTimed".
						if (courantLabel.getAttributeValue("kind").equals(
								"guard")
								&& courantLabel.getText().contains("=")
								&& courantLabel.getText().contains(
										this.getClockName())) {
							type += "Timed";
						}
						if (courantLabel.getAttributeValue("kind").equals(
								"guard")
								&& !courantLabel.getText().contains("=")) {
							type += "Guard";
						}
						if (courantLabel.getAttributeValue("kind").equals(
								"assignment")) {
							// Any assignment text containing the letter c counts as a clock reset,
							// so "invokedWebService=P1" yields "AssignementClock". This is why an
							// invoking transition is typed "OutputAssignementClock" in
							// oneOrderInvocation and generateActionOfTransition.
							if (courantLabel.getText().contains("c")) {
								type += "AssignementClock";

							} else
								type += "Assignement";
						}
					}
				}

			}
		}
		// No matching transition, or one without labels, gives "free".
		if (type.equals("")) {
			type = "free";
		}
		System.out.println("type = " + type);
		return type;
	}

	/**
	 * This method allows to generate the action form the label of the
	 * CustomerSPEC of the specified input transition starting from the state
	 * source to the state target
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @return the action of the input transition
	 */
	public String generateActionOfInputTransition(State source, State target) {
		String i_msg = null;
		List listTemplates = racine.getChildren("template");
		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			List listTransitions = courant.getChildren("transition");
			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();

				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(target.id)) {
					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();
						// The last label ending in '?' wins. The result is null when the
						// transition is not found or has no such label.
						int l = courantLabel.getText().length() - 1;
						if (courantLabel.getText().charAt(l) == '?') {
							i_msg = courantLabel.getText();
						}
					}
				}
			}
		}
		return i_msg;
	}

	/**
	 * This method allows to generate the action form the label of the
	 * CustomerSPEC of the specified Output transition starting from the state
	 * source to the state target
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @return the action of the output transition
	 */
	public String generateActionOfOutputTransition(State source, State target) {
		String i_msg = null;
		List listTemplates = racine.getChildren("template");
		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			List listTransitions = courant.getChildren("transition");
			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();

				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(target.id)) {
					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();
						int l = courantLabel.getText().length() - 1;
						// The last label ending in '!' wins, and null means none was found.
						if (courantLabel.getText().charAt(l) == '!') {
							i_msg = courantLabel.getText();
						}
					}
				}
			}
		}
		return i_msg;
	}

	/**
	 * This method allows to generate the action form the label of the
	 * CustomerSPEC of the specified GuardInput transition starting from the
	 * state source to the state target: the label containing '<' and the clock
	 * name
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @return the action of the GuardInput transition
	 */
	public String generateActionOfGuardInputTransition(State source,
			State target) {
		String i_msg = null;
		List listTemplates = racine.getChildren("template");
		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			List listTransitions = courant.getChildren("transition");
			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();

				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(target.id)) {
					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();
						// Both tests are substring tests. With clock x, any label holding '<' and
						// the letter x matches, including a sync label.
						if (courantLabel.getText().contains("<")
								&& courantLabel.getText().contains(
										this.getClockName())) {
							i_msg = courantLabel.getText();
						}
					}
				}
			}
		}
		return i_msg;
	}

	/**
	 * This method allows to generate the action form the label of the
	 * CustomerSPEC of the specified Timed transition starting from the state
	 * source to the state target
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @return the action of the timed transition
	 */
	public String generateActionOfTimedTransition(State source, State target) {
		String i_msg = null;
		List listTemplates = racine.getChildren("template");
		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			List listTransitions = courant.getChildren("transition");
			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();

				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(target.id)) {
					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();
						i_msg = courantLabel.getText(); // problem : i_msg can
														// take
														// more than one value
														// !
					}
				}
			}
		}
		return i_msg;
	}

	/**
	 * This method allows to generate the action form the label of the
	 * CustomerSPEC of the specified Assignment transition starting from the
	 * state source to the state target
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @return the action of the assignment transition
	 */
	String generateActionOfAssignmentTransition(State source, State target) {
		System.out.println("Action Assignment");
		String i_msg = null;
		List listTemplates = racine.getChildren("template");
		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			List listTransitions = courant.getChildren("transition");
			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();

				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(target.id)) {
					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();
						// Returns the last label of the transition whatever its kind, not only
						// assignments.
						i_msg = courantLabel.getText();
					}
				}
			}
		}
		return i_msg;
	}

	/**
	 * This method allows to generate the action form the label of the
	 * CustomerSPEC of the specified GuardVar transition starting from the state
	 * source to the state target
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @return the action of the GuardVar transition
	 */
	String generateActionOfGuardVarTransition(State source, State target) {
		System.out.println("Action guardVar");
		String i_msg = null;
		List listTemplates = racine.getChildren("template");
		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();
			List listTransitions = courant.getChildren("transition");
			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();

				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(target.id)) {
					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();
						// Returns the last label of the transition whatever its kind.
						i_msg = courantLabel.getText();

					}
				}
			}
		}
		return i_msg;
	}

	/**
	 * This method allows to get the service name from the partner SERVICE
	 * description
	 * 
	 * @param PartnerDescription
	 *            The description of the partner
	 * @return The name of the partner SERVICE
	 */
	public String getPartnerServiceName(String PartnerDescription) {
		String[] DescriptionList = PartnerDescription.split(";");
		return DescriptionList[0];
	}

	/**
	 * This method allows to get the WSDL path of the partner web service from
	 * the description of the web service
	 * 
	 * @param PartnerDescription
	 *            The description of the partner
	 * @return the WSDL path of the partner Web Service
	 */
	public String getPartnerServicePath(String PartnerDescription) {
		String[] DescriptionList = PartnerDescription.split(";");
		return DescriptionList[1];
	}

	public Transition search(String o_msg, State s) {

			// a search that finds no assignment label returns null, not an earlier result
			searchResult = null;
			System.out.println("on commence search");
			System.out.println("(search (" + o_msg + "," + s.id+")");
		List<Transition> nextTransitions = this.getNextTransition(s);

		for (Iterator inextTransitions = nextTransitions.iterator(); inextTransitions
				.hasNext();) {
			Transition nextTransition = (Transition) inextTransitions.next();

			List listTemplates = racine.getChildren("template");

			/**
			 * Browses all templates
			 */
			Iterator i = listTemplates.iterator();
			while (i.hasNext()) {
				Element courant = (Element) i.next();

				List listTransitions = courant.getChildren("transition");

				/**
				 * Browses all transitions
				 */
				Iterator iTransition = listTransitions.iterator();
				while (iTransition.hasNext()) {
					Element courantTransition = (Element) iTransition.next();

					if (courantTransition.getChild("source")
							.getAttributeValue("ref")
							.equals(nextTransition.source.id)
							&& courantTransition.getChild("target")
									.getAttributeValue("ref")
									.equals(nextTransition.target.id)) {

						List listLabels = courantTransition
								.getChildren("label");
						System.out.println(listLabels.size());
						Iterator iLabel = listLabels.iterator();
						while (iLabel.hasNext()) {
							Element courantLabel = (Element) iLabel.next();
							if (courantLabel.getAttributeValue("kind").equals(
									"assignment")) {
								System.out.println(courantLabel.getText());
								// Only assignment labels are compared, by exact equality with
								// o_msg. The first match among the outgoing transitions, in
								// document order, is returned.
								if (courantLabel.getText().equals(o_msg)) {
									System.out.println("checkSearch1");
									searchResult = nextTransition;
									return searchResult;

								} else {
									searchResult = null;
								}

							}
						}
					}
				}
			}
		}
		return searchResult;
	}

	public String getInvokedPartner(State source, State target) {
		System.out.println("debut getInvokedPartner");
		invokedPartner = "";
		List listTemplates = racine.getChildren("template");

		/**
		 * Browses all templates
		 */
		Iterator i = listTemplates.iterator();
		while (i.hasNext()) {
			Element courant = (Element) i.next();

			List listTransitions = courant.getChildren("transition");

			/**
			 * Browses all transitions
			 */
			Iterator iTransition = listTransitions.iterator();
			while (iTransition.hasNext()) {
				Element courantTransition = (Element) iTransition.next();
				if (courantTransition.getChild("source")
						.getAttributeValue("ref").equals(source.id)
						&& courantTransition.getChild("target")
								.getAttributeValue("ref").equals(target.id)) {
					System.out.println("dans if");
					List listLabels = courantTransition.getChildren("label");
					Iterator iLabel = listLabels.iterator();
					while (iLabel.hasNext()) {
						Element courantLabel = (Element) iLabel.next();

						/**
						 * Search for the label which contains
						 * "invokedWebService"
						 */

						if (courantLabel.getText().contains(
								"invokedWebService")) {
							String[] tab;
							// Takes the value after the first '='. "invokedWebService=P1" gives
							// "P1", and spaces around '=' are kept (" P1"). "invokedWebService ==
							// P1" gives "", because split yields an empty middle piece.
							tab = courantLabel.getText().split("=");
							invokedPartner = tab[1];
							System.out.println("Tab[1]=" + tab[1]);
						} else
							System.out.println("the label "
									+ courantLabel.getText()
									+ " does not contain invokedWebService");

					}
				}
			}
		}

		System.out.println("fin getInvokedPartner");
		// Returns the field, not a local. When no label of the transition mentions
		// invokedWebService, the caller gets "".
		return invokedPartner;
	}

	/**
	 * This method allows to generate all possible paths in the timed automaton
	 * of the specification of the reference model which is the BPEL process for
	 * the moment. We assume that we have a maximum of two transitions for each
	 * state in the automaton
	 * 
	 * @return All possible paths in the model
	 */
	public String possiblePaths() {

		/**
		 * liste des paths
		 * 
		 */
		String allPossiblePaths = "";
		List<String> paths = new ArrayList<String>();
		boolean cheminDejaExistant = false;
		// Four walks try fixed and alternating choices starting from each index; no other mix of
		// choices is produced.
		paths.add(onePossiblePath(0, false));
		paths.add(onePossiblePath(1, false));
		paths.add(onePossiblePath(0, true));
		paths.add(onePossiblePath(1, true));
		allPossiblePaths += paths.get(0) + "#";
		// Keeps the first occurrence of each path in walk order, each followed by '#'. Walks A, B,
		// A, B give "A#B#".
		for (int i = 1; i < paths.size(); i++) {
			cheminDejaExistant = false;
			for (int j = 0; j < i; j++) {
				if (paths.get(i).equals(paths.get(j))) {
					cheminDejaExistant = true;
				}
			}
			if (cheminDejaExistant == false)
				allPossiblePaths += paths.get(i) + "#";

		}
		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++");
		System.out.println(allPossiblePaths);
		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++");
		return allPossiblePaths;
	}

	/**
	 * This method allows to generate a possible path in the timed automaton of
	 * the specification. The problem here is the choice of the transition when
	 * we have two transitions departing from the same state. There are four
	 * cases to treat : i=0 and alterner=false, i=1 and alterner=false, i=0 and
	 * alterner=true, i=1 and alterner=true
	 * 
	 * @param i
	 *            the index of the considered transition
	 * @param alterner
	 *            if the choice is by alternation
	 * @return a path
	 */
	public String onePossiblePath(int i, boolean alterner) {
		State s0 = this.getInitialState();
		State currentState = s0;
		List<Transition> nextTransitions = this.getNextTransition(currentState);
		// The first step from s0 always takes index 0, whatever i is.
		Transition currentTransition = nextTransitions.get(0);
		String path = "";
		String label = "";

		/**
		 * Holds the indication of the path: the clock guards of the GuardInput
		 * transitions and the labels of the Timed transitions
		 */
		String indicationPath = "";
		// The walk stops when the chosen transition returns to s0. Every state reached needs an
		// outgoing transition, or get(0) throws, and the walk must come back to s0 or the loop
		// does not end. If the first transition already returns to s0, the result is just ":".
		while (!currentTransition.target.id.equals(s0.id)) {
			String typeOfCurrentTransition = this
					.getTypeTransition(currentTransition);

			/**
			 * Collects the indication of the path for GuardInput and Timed
			 * transitions
			 */
			if (typeOfCurrentTransition.equals("GuardInput")) {
				// Each GuardInput adds its clock guard and each Timed transition its last label,
				// comma-terminated, giving e.g. "x<30,:" in front of the path.
				indicationPath += generateActionOfGuardInputTransition(
						currentTransition.source, currentTransition.target)
						+ ",";
			}
			if (typeOfCurrentTransition.equals("Timed")) {
				indicationPath += generateActionOfTimedTransition(
						currentTransition.source, currentTransition.target)
						+ ",";
			}

			System.out.println("source " + currentTransition.source.id + " --> "
					+ currentTransition.target.id);

			label = this.generateActionOfTransition(currentTransition.source,
					currentTransition.target, typeOfCurrentTransition);
			// Types that yield no action, such as Timed, add nothing to the path.
			if (!label.equals("")) {
				path = path + label + ";";
			}

			currentState = currentTransition.target;
			nextTransitions = this.getNextTransition(currentState);
			// i picks the transition at every two-way state. With alterner the choice flips after
			// each branch, so i = 0 takes 0, 1, 0, ... and i = 1 takes 1, 0, 1, .... States with
			// three or more outgoing transitions always take index 0.
			if (nextTransitions.size() == 2) {
				currentTransition = nextTransitions.get(i);
				if (alterner == true) {
					i = this.complement(i);
				}
			} else
				currentTransition = nextTransitions.get(0);

			/**
			 * This treatment will be executed for the last transition after
			 * having changed the target point to the initial point
			 */

			if (currentTransition.target.id.equals(s0.id)) {
				typeOfCurrentTransition = this
						.getTypeTransition(currentTransition);
				label = this.generateActionOfTransition(
						currentTransition.source, currentTransition.target,
						typeOfCurrentTransition);

				path = path + label + ";";
			}
		}

		/**
		 * The indication is placed before the path
		 */
		return indicationPath + ":" + path;
	}

	/**
	 * Maps 0 to 1 and every other value to 0.
	 */
	public int complement(int i) {
		if (i == 0)
			return 1;
		else
			return 0;
	}

	/**
	 * This method allows to generate a possible order of the invocation of web
	 * services.
	 */
	public String oneOrderInvocation(int i, boolean alterner) {
		State s0 = this.getInitialState();
		State currentState = s0;
		List<Transition> nextTransitions = this.getNextTransition(currentState);
		Transition currentTransition = nextTransitions.get(0);

		String order = "";
		// The transition out of s0 is never tested itself. Each pass moves first and then tests
		// the transition just chosen, so the closing transition into s0 is tested.
		while (!currentTransition.target.id.equals(s0.id)) {
			currentState = currentTransition.target;
			nextTransitions = this.getNextTransition(currentState);
			if (nextTransitions.size() == 2) {
				currentTransition = nextTransitions.get(i);
				if (alterner == true) {
					i = this.complement(i);
				}
			} else
				currentTransition = nextTransitions.get(0);

			// These types are an output sync label followed by one or two assignments, the first
			// containing 'c'. Each match appends the partner and a comma, e.g. "P1,P2,".
			if (this.getTypeTransition(currentTransition).equals(
					"OutputAssignementClock")
					|| this.getTypeTransition(currentTransition).equals(
							"OutputAssignementClockAssignement")
					|| this.getTypeTransition(currentTransition).equals(
							"OutputAssignementClockAssignementClock")) {
				order = order
						+ this.getInvokedPartner(currentTransition.source,
								currentTransition.target) + ",";

			}

		}
		System.out.println("order ==" + order);
		return order;
	}

	public List possibleOrderInvocations() {
		List<String> possibleOrders1 = new ArrayList<String>();
		List<String> possibleOrders = new ArrayList<String>();
		boolean cheminDejaExistant = false;
		possibleOrders1.add(oneOrderInvocation(0, false));
		possibleOrders1.add(oneOrderInvocation(1, false));
		possibleOrders1.add(oneOrderInvocation(0, true));
		possibleOrders1.add(oneOrderInvocation(1, true));
		System.out.println("+++++4" + oneOrderInvocation(1, true));
		possibleOrders.add(possibleOrders1.get(0));
		// Same first-occurrence de-duplication as possiblePaths, returned as a list instead of a
		// '#'-joined string.
		for (int i = 1; i < possibleOrders1.size(); i++) {
			cheminDejaExistant = false;
			for (int j = 0; j < i; j++) {
				if (possibleOrders1.get(i).equals(possibleOrders1.get(j))) {
					cheminDejaExistant = true;
				}
			}
			if (cheminDejaExistant == false) {
				possibleOrders.add(possibleOrders1.get(i));
			}

		}
		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++");
		for (int k = 0; k < possibleOrders.size(); k++) {
			System.out.println(possibleOrders.get(k));
		}
		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++");
		return possibleOrders;
	}

	/**
	 * This method allows to get the first action of the web service of the
	 * model.
	 * 
	 * @return the first action
	 */
	public String getFirstAction() {
		State s0 = this.getInitialState();
		State currentState = s0;
		List<Transition> nextTransitions = this.getNextTransition(currentState);
		Transition currentTransition = nextTransitions.get(0);
		String typeOfCurrentTransition = this
				.getTypeTransition(currentTransition);
		String label = this.generateActionOfTransition(
				currentTransition.source, currentTransition.target,
				typeOfCurrentTransition);

		return label;
	}

	/**
	 * This method allows to get the last action of the web service of the
	 * model.
	 * 
	 * @return the last action
	 */
	public String getLastAction() {
		State s0 = this.getInitialState();
		State currentState = s0;
		List<Transition> nextTransitions = this.getNextTransition(currentState);
		Transition currentTransition = nextTransitions.get(0);

		String label = "";
		// Always takes index 0 at branches, so this is the last action of that single walk. If the
		// transition out of s0 already returns to s0, the result is "".
		while (!currentTransition.target.id.equals(s0.id)) {

			currentState = currentTransition.target;
			nextTransitions = this.getNextTransition(currentState);
			currentTransition = nextTransitions.get(0);
			/**
			 * This treatment will be executed for the last transition after
			 * having changed the target point to the initial point
			 */
			if (currentTransition.target.id.equals(s0.id)) {
				String typeOfCurrentTransition = this
						.getTypeTransition(currentTransition);
				label = this.generateActionOfTransition(
						currentTransition.source, currentTransition.target,
						typeOfCurrentTransition);
			}
		}
		return label;
	}

	/**
	 * This method allows to generate an action of a specified transition
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @param typeOfCurrentTransition
	 *            the type of the transition
	 * @return the action
	 */
	public String generateActionOfTransition(State source, State target,
			String typeOfCurrentTransition) {
		String label = "";
		if (typeOfCurrentTransition.equals("Input")
				|| typeOfCurrentTransition.equals("GuardInput")) {

			label = this.generateActionOfInputTransition(source, target);
		}
		// GuardInput joins the input and the clock guard, e.g. "book?;x<30". GuardVar returns the
		// last label of any kind. Types not listed here, such as Timed, Guard or free, give "".
		if (typeOfCurrentTransition.equals("GuardInput")) {
			label = label + ";"
					+ this.generateActionOfGuardInputTransition(source, target);
		} else if (typeOfCurrentTransition.equals("GuardVar")) {
			label = this.generateActionOfAssignmentTransition(source, target);
		} else if (typeOfCurrentTransition.equals("Output")
				|| typeOfCurrentTransition
						.equals("OutputAssignementClockAssignement")
				|| typeOfCurrentTransition
						.equals("OutputAssignementClockAssignementClock")
				|| typeOfCurrentTransition.equals("OutputAssignementClock")) {
			label = this.generateActionOfOutputTransition(source, target);
		}
		return label;

	}

	/**
	 * This method allows to generate an action of a specified transition leaded
	 * by a Clock.
	 * 
	 * @param source
	 *            State
	 * @param target
	 *            State
	 * @param typeOfCurrentTransition
	 *            the type of the transition
	 * @return the action
	 */
	public String generateActionOfClockTransition(State source, State target,
			String typeOfCurrentTransition) {
		String label = "";
		if (typeOfCurrentTransition.equals("Input")) {
			// Each recognised action ends with ';'. Other types give "".
			label = label
					+ this.generateActionOfInputTransition(source, target)
					+ ";";
		}
		if (typeOfCurrentTransition.equals("GuardInput")) {
			label = label
					+ this.generateActionOfGuardInputTransition(source, target)
					+ ";";
		}

		return label;

	}

	public List getSCOnAlarm() {
		// getInvokedPartner also resets the field on each call.
		invokedPartner = "";
		List<String> sConAlarm = new ArrayList<String>();
		String p = "";
		List StatesWith2Transitions = this.getStatesFollowedBy2Transitions();
		System.out.println("There are " + StatesWith2Transitions.size()
				+ " synchonous state(s) with 2 transitions");
		for (int i = 0; i < StatesWith2Transitions.size(); i++) {
			State s = (State) StatesWith2Transitions.get(i);
			System.out.println("State num " + i + "= " + s.id);

			List<Transition> nextTransitions = this.getNextTransition(s);
			// The Timed transition is the second outgoing one, in document order, or the first
			// (TimedGuardInput). Index 1 exists because every listed state has more than one
			// outgoing transition.
			Transition timedTransition = nextTransitions.get(1);
			if (!this.getTypeTransition(timedTransition).equals("Timed"))
				timedTransition = nextTransitions.get(0);
			if (this.getTypeTransition(timedTransition)
					.equals("Timed")) {

				s = timedTransition.target;
				// Follows the Timed transition and reads the partner on the first transition out
				// of its target.
				Transition t = (Transition) this.getNextTransition(s).get(0);
				System.out.println("this " + t.source.id + " -> "
						+ t.target.id);

				System.out.println("partner ::  "
						+ this.getInvokedPartner(t.source, t.target));
					p = this.getInvokedPartner(t.source, t.target);
					// A named partner gives e.g. "Invoke_P1!". Otherwise the entry is the last
					// action of the index-0 walk from the initial state.
					if (!p.equals("")) {
						sConAlarm.add("Invoke_" + p + "!");
					} else {
						System.out.println("chemin else ");
						sConAlarm.add(this.getLastAction());
					}
				

			}
		}
		return sConAlarm;
	}

	// fin getSCOnAlarm

	public static void main(String[] args) {
		TreatmentSpec ts = new TreatmentSpec(args[0]);
		ts.possibleOrderInvocations();

	}

}
