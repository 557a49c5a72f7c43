/*
 * Holds app-wide static state and constants: connectivity labels, mutable flags for network and
 * GPS status, a numeric id, an interval with a running flag, and two hard-coded JSON-like payloads
 * for vehicle models and cities. Only the two connectivity strings are final. Any class can
 * overwrite the other fields at runtime, and every reader of the class then sees the new value.
 * The payloads use unquoted keys and quoted string values, so even numeric ids are strings.
 */
package com.pelnenex.android.utils;

public class CommonUtils {

	// Network connections
	public static final String INTERNETENABLED = "INTERNETENABLED";
	/**
	 * Both constants hold exactly their own names as values, so string comparisons must match
	 * these upper-case texts letter for letter.
	 */
	public static final String NOINTERNET = "NOINTERNET";

	/**
	 * Starts false, so any code that reads it before something sets it will treat the device as
	 * not connected.
	 */
	public static boolean isConnected = false;

	/**
	 * Not final despite its constant-style name, so any class can reassign it and change the value
	 * for every later reader.
	 */
	public static int LOCAL_NOTIFICATION_ID = 999;


	/**
	 * A plain static with no volatile or locking, so a write made on one thread is not guaranteed
	 * to be seen at once by code on another thread.
	 */
	public static boolean isGPSACTIVE = false;

	/**
	 * Holds one array under GetVehicleModelResult with eight objects, whose Modelid runs "1" to
	 * "8" in order. Each object carries a Modelname and the same MsgStatus text. Names are stored
	 * verbatim, including the trailing space in "Leyland ", so an exact match against "Leyland"
	 * fails unless the value is trimmed first.
	 */
	public static String GetVehicleModelJson = "{\n"
			+ "GetVehicleModelResult: [\n" + "{\n" + "Modelid: \"1\",\n"
			+ "Modelname: \"EICHER\",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "},\n" + "{\n"
			+ "Modelid: \"2\",\n" + "Modelname: \"Leyland \",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "},\n" + "{\n"
			+ "Modelid: \"3\",\n" + "Modelname: \"TATA\",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "},\n" + "{\n"
			+ "Modelid: \"4\",\n" + "Modelname: \"AMW\",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "},\n" + "{\n"
			+ "Modelid: \"5\",\n" + "Modelname: \"BMC\",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "},\n" + "{\n"
			+ "Modelid: \"6\",\n" + "Modelname: \"IVW\",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "},\n" + "{\n"
			+ "Modelid: \"7\",\n" + "Modelname: \"BMW\",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "},\n" + "{\n"
			+ "Modelid: \"8\",\n" + "Modelname: \"40\",\n"
			+ "MsgStatus: \"Data Added Sucessfully\"\n" + "}\n" + "]\n" + "}";

	
	/**
	 * Holds one array under GetCityListResult, whose objects pair a string cityid with a citylist
	 * name. Entries are ordered by name ignoring case, so lowercase "puliyankudi" sits between
	 * Pudukkottai and Punjaipuliampatti, while the ids run out of order. Names are not unique:
	 * "Gudalur" appears with cityid 98 and with 115, and "Tiruppur" (7) and "Tirupur" (159) differ
	 * only in spelling. A selection should therefore carry the cityid rather than be looked up by
	 * name.
	 */
	public static String GetCityList = "{\n" + "GetCityListResult: [\n"
			+ "{\n" + "cityid: \"19\",\n" + "citylist: \"Alandur\"\n" + "},\n"
			+ "{\n" + "cityid: \"123\",\n"
			+ "citylist: \"Ambasamudram\"\n" + "},\n" + "{\n"
			+ "cityid: \"8\",\n" + "citylist: \"Ambattur\"\n" + "},\n" + "{\n"
			+ "cityid: \"26\",\n" + "citylist: \"Ambur\"\n" + "},\n" + "{\n"
			+ "cityid: \"109\",\n" + "citylist: \"Anaiyur\"\n" + "},\n" + "{\n"
			+ "cityid: \"130\",\n" + "citylist: \"Anakaputhur\"\n" + "},\n"
			+ "{\n" + "cityid: \"42\",\n" + "citylist: \"Arakkonam\"\n" + "},\n"
			+ "{\n" + "cityid: \"65\",\n" + "citylist: \"Arani\"\n" + "},\n"
			+ "{\n" + "cityid: \"119\",\n" + "citylist: \"Aranthangi\"\n"
			+ "},\n" + "{\n" + "cityid: \"84\",\n"
			+ "citylist: \"Arcot\"\n" + "},\n" + "{\n"
			+ "cityid: \"147\",\n" + "citylist: \"Ariyalur\"\n" + "},\n" + "{\n"
			+ "cityid: \"40\",\n" + "citylist: \"Aruppukkottai\"\n" + "},\n"
			+ "{\n" + "cityid: \"73\",\n" + "citylist: \"Attur\"\n" + "},\n"
			+ "{\n" + "cityid: \"9\",\n" + "citylist: \"Avadi\"\n" + "},\n"
			+ "{\n" + "cityid: \"81\",\n"
			+ "citylist: \"Avaniapuram\"\n" + "},\n" + "{\n"
			+ "cityid: \"106\",\n" + "citylist: \"Bhavani\"\n" + "},\n" + "{\n"
			+ "cityid: \"47\",\n" + "citylist: \"Bodinayakanur\"\n" + "},\n"
			+ "{\n" + "cityid: \"62\",\n" + "citylist: \"Chengalpattu\"\n"
			+ "},\n" + "{\n" + "cityid: \"1\",\n"
			+ "citylist: \"Chennai\"\n" + "},\n" + "{\n"
			+ "cityid: \"117\",\n" + "citylist: \"Cheyyar\"\n" + "},\n" + "{\n"
			+ "cityid: \"72\",\n" + "citylist: \"Chidambaram\"\n" + "},\n"
			+ "{\n" + "cityid: \"107\",\n"
			+ "citylist: \"Chinnamanur\"\n" + "},\n" + "{\n"
			+ "cityid: \"2\",\n" + "citylist: \"Coimbatore\"\n" + "},\n" + "{\n"
			+ "cityid: \"152\",\n" + "citylist: \"Colachel\"\n" + "},\n"
			+ "{\n" + "cityid: \"82\",\n" + "citylist: \"Coonoor\"\n" + "},\n"
			+ "{\n" + "cityid: \"16\",\n"
			+ "citylist: \"Cuddalore\"\n" + "},\n" + "{\n"
			+ "cityid: \"103\",\n" + "citylist: \"Devakottai\"\n" + "},\n"
			+ "{\n" + "cityid: \"58\",\n"
			+ "citylist: \"Dharapuram\"\n" + "},\n" + "{\n"
			+ "cityid: \"60\",\n" + "citylist: \"Dharmapuri\"\n" + "},\n"
			+ "{\n" + "cityid: \"14\",\n"
			+ "citylist: \"Dindigul\"\n" + "},\n" + "{\n"
			+ "cityid: \"18\",\n" + "citylist: \"Erode\"\n" + "},\n" + "{\n"
			+ "cityid: \"67\",\n" + "citylist: \"Gobichettipalayam\"\n"
			+ "},\n" + "{\n" + "cityid: \"89\",\n"
			+ "citylist: \"Goundampalayam\"\n" + "},\n" + "{\n"
			+ "cityid: \"98\",\n" + "citylist: \"Gudalur\"\n" + "},\n" + "{\n"
			+ "cityid: \"115\",\n" + "citylist: \"Gudalur\"\n" + "},\n" + "{\n"
			+ "cityid: \"31\",\n" + "citylist: \"Gudiyatham\"\n" + "},\n"
			+ "{\n" + "cityid: \"37\",\n" + "citylist: \"Hosur\"\n" + "},\n"
			+ "{\n" + "cityid: \"86\",\n" + "citylist: \"Idappadi\"\n"
			+ "},\n" + "{\n" + "cityid: \"94\",\n"
			+ "citylist: \"Inam Karur\"\n" + "},\n" + "{\n"
			+ "cityid: \"134\",\n" + "citylist: \"Jayankondam\"\n" + "},\n"
			+ "{\n" + "cityid: \"148\",\n" + "citylist: \"Jolarpet\"\n"
			+ "},\n" + "{\n" + "cityid: \"46\",\n"
			+ "citylist: \"Kadayanallur\"\n" + "},\n" + "{\n"
			+ "cityid: \"80\",\n" + "citylist: \"Kallakurichi\"\n" + "},\n"
			+ "{\n" + "cityid: \"71\",\n" + "citylist: \"Kambam\"\n" + "},\n"
			+ "{\n" + "cityid: \"17\",\n"
			+ "citylist: \"Kancheepuram\"\n" + "},\n" + "{\n"
			+ "cityid: \"146\",\n" + "citylist: \"Kangeyam\"\n" + "},\n"
			+ "{\n" + "cityid: \"34\",\n"
			+ "citylist: \"Karaikudi\"\n" + "},\n" + "{\n"
			+ "cityid: \"44\",\n" + "citylist: \"Karur\"\n" + "},\n" + "{\n"
			+ "cityid: \"79\",\n" + "citylist: \"Kasipalayam\"\n" + "},\n"
			+ "{\n" + "cityid: \"125\",\n"
			+ "citylist: \"Kathivakkam\"\n" + "},\n" + "{\n"
			+ "cityid: \"124\",\n" + "citylist: \"Kayalpattinam\"\n" + "},\n"
			+ "{\n" + "cityid: \"138\",\n"
			+ "citylist: \"Keelakarai\"\n" + "},\n" + "{\n"
			+ "cityid: \"122\",\n" + "citylist: \"Kodaikanal\"\n" + "},\n"
			+ "{\n" + "cityid: \"56\",\n"
			+ "citylist: \"Komarapalayam\"\n" + "},\n" + "{\n"
			+ "cityid: \"153\",\n" + "citylist: \"Koothanallur\"\n" + "},\n"
			+ "{\n" + "cityid: \"33\",\n"
			+ "citylist: \"Kovilpatti\"\n" + "},\n" + "{\n"
			+ "cityid: \"59\",\n" + "citylist: \"Krishnagiri\"\n" + "},\n"
			+ "{\n" + "cityid: \"150\",\n"
			+ "citylist: \"Kulithalai\"\n" + "},\n" + "{\n"
			+ "cityid: \"21\",\n" + "citylist: \"Kumbakonam\"\n" + "},\n"
			+ "{\n" + "cityid: \"52\",\n"
			+ "citylist: \"Kuniyamuthur\"\n" + "},\n" + "{\n"
			+ "cityid: \"43\",\n" + "citylist: \"Kurichi\"\n" + "},\n" + "{\n"
			+ "cityid: \"155\",\n" + "citylist: \"Kuzhithurai\"\n" + "},\n"
			+ "{\n" + "cityid: \"45\",\n"
			+ "citylist: \"Madhavaram\"\n" + "},\n" + "{\n"
			+ "cityid: \"3\",\n" + "citylist: \"Madurai\"\n" + "},\n" + "{\n"
			+ "cityid: \"144\",\n" + "citylist: \"Maduranthakam\"\n"
			+ "},\n" + "{\n" + "cityid: \"97\",\n"
			+ "citylist: \"Maduravoyal\"\n" + "},\n" + "{\n"
			+ "cityid: \"145\",\n" + "citylist: \"Manali\"\n" + "},\n"
			+ "{\n" + "cityid: \"113\",\n" + "citylist: \"Manapparai\"\n"
			+ "},\n" + "{\n" + "cityid: \"64\",\n"
			+ "citylist: \"Mannargudi\"\n" + "},\n" + "{\n"
			+ "cityid: \"87\",\n" + "citylist: \"Maraimalainagar\"\n"
			+ "},\n" + "{\n" + "cityid: \"39\",\n"
			+ "citylist: \"Mayiladuthurai\"\n" + "},\n" + "{\n"
			+ "cityid: \"120\",\n" + "citylist: \"Melur\"\n" + "},\n"
			+ "{\n" + "cityid: \"112\",\n"
			+ "citylist: \"Melvisharam\"\n" + "},\n" + "{\n"
			+ "cityid: \"55\",\n" + "citylist: \"Mettupalayam\"\n" + "},\n"
			+ "{\n" + "cityid: \"76\",\n" + "citylist: \"Mettur\"\n"
			+ "},\n" + "{\n" + "cityid: \"30\",\n"
			+ "citylist: \"Nagapattinam\"\n" + "},\n" + "{\n"
			+ "cityid: \"13\",\n" + "citylist: \"Nagercoil\"\n" + "},\n"
			+ "{\n" + "cityid: \"141\",\n" + "citylist: \"Nallur\"\n"
			+ "},\n" + "{\n" + "cityid: \"78\",\n"
			+ "citylist: \"Namakkal\"\n" + "},\n" + "{\n"
			+ "cityid: \"157\",\n" + "citylist: \"Narasingapuram\"\n"
			+ "},\n" + "{\n" + "cityid: \"95\",\n"
			+ "citylist: \"Nellikuppam\"\n" + "},\n" + "{\n"
			+ "cityid: \"101\",\n" + "citylist: \"Nelliyalam\"\n" + "},\n"
			+ "{\n" + "cityid: \"151\",\n"
			+ "citylist: \"Oddanchatram\"\n" + "},\n" + "{\n"
			+ "cityid: \"156\",\n" + "citylist: \"Padmanabhapuram\"\n"
			+ "},\n" + "{\n" + "cityid: \"54\",\n"
			+ "citylist: \"Palani\"\n" + "},\n" + "{\n"
			+ "cityid: \"139\",\n" + "citylist: \"Palladam\"\n" + "},\n"
			+ "{\n" + "cityid: \"20\",\n"
			+ "citylist: \"Pallavapuram\"\n" + "},\n" + "{\n"
			+ "cityid: \"114\",\n" + "citylist: \"Pallipalayam\"\n" + "},\n"
			+ "{\n" + "cityid: \"83\",\n"
			+ "citylist: \"Pammal\"\n" + "},\n" + "{\n"
			+ "cityid: \"75\",\n" + "citylist: \"Panruti\"\n" + "},\n"
			+ "{\n" + "cityid: \"38\",\n" + "citylist: \"Paramakudi\"\n"
			+ "},\n" + "{\n" + "cityid: \"57\",\n"
			+ "citylist: \"Pattukkottai\"\n" + "},\n" + "{\n"
			+ "cityid: \"111\",\n" + "citylist: \"Perambalur\"\n" + "},\n"
			+ "{\n" + "cityid: \"100\",\n"
			+ "citylist: \"Periyakulam\"\n" + "},\n" + "{\n"
			+ "cityid: \"128\",\n" + "citylist: \"Periyasemur\"\n" + "},\n"
			+ "{\n" + "cityid: \"102\",\n"
			+ "citylist: \"Pernampattu\"\n" + "},\n" + "{\n"
			+ "cityid: \"32\",\n" + "citylist: \"Pollachi\"\n" + "},\n"
			+ "{\n" + "cityid: \"99\",\n"
			+ "citylist: \"Poonamallee\"\n" + "},\n" + "{\n"
			+ "cityid: \"25\",\n" + "citylist: \"Pudukkottai\"\n" + "},\n"
			+ "{\n" + "cityid: \"69\",\n"
			+ "citylist: \"puliyankudi\"\n" + "},\n" + "{\n"
			+ "cityid: \"158\",\n" + "citylist: \"Punjaipuliampatti\"\n"
			+ "},\n" + "{\n" + "cityid: \"143\",\n"
			+ "citylist: \"Puzhuthivakkam\"\n" + "},\n" + "{\n"
			+ "cityid: \"24\",\n" + "citylist: \"Rajapalayam\"\n" + "},\n"
			+ "{\n" + "cityid: \"63\",\n"
			+ "citylist: \"Ramanathapuram\"\n" + "},\n" + "{\n"
			+ "cityid: \"110\",\n" + "citylist: \"Rameswaram\"\n" + "},\n"
			+ "{\n" + "cityid: \"90\",\n" + "citylist: \"Ranipet\"\n"
			+ "},\n" + "{\n" + "cityid: \"91\",\n"
			+ "citylist: \"Rasipuram\"\n" + "},\n" + "{\n"
			+ "cityid: \"5\",\n" + "citylist: \"Salem\"\n" + "},\n" + "{\n"
			+ "cityid: \"77\",\n" + "citylist: \"Sankarankoil\"\n" + "},\n"
			+ "{\n" + "cityid: \"121\",\n"
			+ "citylist: \"Sathyamangalam\"\n" + "},\n" + "{\n"
			+ "cityid: \"133\",\n" + "citylist: \"Sattur\"\n" + "},\n" + "{\n"
			+ "cityid: \"149\",\n" + "citylist: \"Sengottai\"\n" + "},\n"
			+ "{\n" + "cityid: \"126\",\n" + "citylist: \"Sirkazhi\"\n"
			+ "},\n" + "{\n" + "cityid: \"104\",\n"
			+ "citylist: \"Sivagangai\"\n" + "},\n" + "{\n"
			+ "cityid: \"50\",\n" + "citylist: \"Sivakasi\"\n" + "},\n"
			+ "{\n" + "cityid: \"48\",\n" + "citylist: \"Srivilliputhur\"\n"
			+ "},\n" + "{\n" + "cityid: \"129\",\n"
			+ "citylist: \"Surampatti\"\n" + "},\n" + "{\n"
			+ "cityid: \"22\",\n" + "citylist: \"Tambaram\"\n" + "},\n"
			+ "{\n" + "cityid: \"61\",\n" + "citylist: \"Tenkasi\"\n"
			+ "},\n" + "{\n" + "cityid: \"11\",\n"
			+ "citylist: \"Thanjavur\"\n" + "},\n" + "{\n"
			+ "cityid: \"132\",\n" + "citylist: \"Thanthoni\"\n" + "},\n"
			+ "{\n" + "cityid: \"36\",\n"
			+ "citylist: \"Theni Allinagaram\"\n" + "},\n" + "{\n"
			+ "cityid: \"105\",\n" + "citylist: \"Thirupparankundram\"\n"
			+ "},\n" + "{\n" + "cityid: \"85\",\n"
			+ "citylist: \"Thiruthangal\"\n" + "},\n" + "{\n"
			+ "cityid: \"108\",\n" + "citylist: \"Thiruthani\"\n" + "},\n"
			+ "{\n" + "cityid: \"154\",\n"
			+ "citylist: \"Thiruthuraipoondi\"\n" + "},\n" + "{\n"
			+ "cityid: \"23\",\n" + "citylist: \"Thiruvannamalai\"\n"
			+ "},\n" + "{\n" + "cityid: \"127\",\n"
			+ "citylist: \"Thiruverkadu\"\n" + "},\n" + "{\n"
			+ "cityid: \"10\",\n" + "citylist: \"Thoothukudi\"\n" + "},\n"
			+ "{\n" + "cityid: \"135\",\n" + "citylist: \"Thuraiyur\"\n"
			+ "},\n" + "{\n" + "cityid: \"116\",\n"
			+ "citylist: \"Thuvakudi\"\n" + "},\n" + "{\n"
			+ "cityid: \"53\",\n" + "citylist: \"Tindivanam\"\n" + "},\n"
			+ "{\n" + "cityid: \"41\",\n"
			+ "citylist: \"Tiruchengode\"\n" + "},\n" + "{\n"
			+ "cityid: \"4\",\n" + "citylist: \"Tiruchirappalli\"\n" + "},\n"
			+ "{\n" + "cityid: \"96\",\n"
			+ "citylist: \"Tirumangalam\"\n" + "},\n" + "{\n"
			+ "cityid: \"6\",\n" + "citylist: \"Tirunelveli\"\n" + "},\n"
			+ "{\n" + "cityid: \"66\",\n"
			+ "citylist: \"Tiruppattur\"\n" + "},\n" + "{\n"
			+ "cityid: \"7\",\n" + "citylist: \"Tiruppur\"\n" + "},\n" + "{\n"
			+ "cityid: \"159\",\n" + "citylist: \"Tirupur\"\n" + "},\n"
			+ "{\n" + "cityid: \"92\",\n" + "citylist: \"Tiruvallur\"\n"
			+ "},\n" + "{\n" + "cityid: \"74\",\n"
			+ "citylist: \"Tiruvarur\"\n" + "},\n" + "{\n"
			+ "cityid: \"12\",\n" + "citylist: \"Tiruvottiyur\"\n" + "},\n"
			+ "{\n" + "cityid: \"29\",\n"
			+ "citylist: \"Udhagamandalam\"\n" + "},\n" + "{\n"
			+ "cityid: \"70\",\n" + "citylist: \"Udumalaipettai\"\n" + "},\n"
			+ "{\n" + "cityid: \"137\",\n"
			+ "citylist: \"Usilampatti\"\n" + "},\n" + "{\n"
			+ "cityid: \"136\",\n" + "citylist: \"Valasaravakkam\"\n" + "},\n"
			+ "{\n" + "cityid: \"28\",\n"
			+ "citylist: \"Valparai\"\n" + "},\n" + "{\n"
			+ "cityid: \"140\",\n" + "citylist: \"Vandavasi\"\n" + "},\n"
			+ "{\n" + "cityid: \"35\",\n"
			+ "citylist: \"Vaniyambadi\"\n" + "},\n" + "{\n"
			+ "cityid: \"131\",\n" + "citylist: \"Vedaranyam\"\n" + "},\n"
			+ "{\n" + "cityid: \"49\",\n"
			+ "citylist: \"Veerappanchatram\"\n" + "},\n" + "{\n"
			+ "cityid: \"93\",\n" + "citylist: \"Velampalayam\"\n" + "},\n"
			+ "{\n" + "cityid: \"118\",\n" + "citylist: \"Vellakoil\"\n"
			+ "},\n" + "{\n" + "cityid: \"15\",\n"
			+ "citylist: \"Vellore\"\n" + "},\n" + "{\n"
			+ "cityid: \"88\",\n" + "citylist: \"Vikramasingapuram\"\n" + "},\n"
			+ "{\n" + "cityid: \"27\",\n"
			+ "citylist: \"Villupuram\"\n" + "},\n" + "{\n"
			+ "cityid: \"68\",\n" + "citylist: \"Virudhachalam\"\n" + "},\n"
			+ "{\n" + "cityid: \"51\",\n"
			+ "citylist: \"Virudhunagar\"\n" + "},\n" + "{\n"
			+ "cityid: \"142\",\n" + "citylist: \"Walajapettai\"\n" + "}\n"
			+ "]\n" + "}";

	/**
	 * Mutable and unit-less here: any reader must apply its own unit, and any class may change it
	 * for all readers.
	 */
	public static int TIME_INTERVAL = 10;
	/**
	 * Starts false and, like the other flags, is a non-volatile static, so setting it from one
	 * thread gives no visibility guarantee to another.
	 */
	public static boolean running = false;
	private static String deviceIMEI="";

	
}
