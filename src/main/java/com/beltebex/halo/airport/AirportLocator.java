/*
 * Holds a fixed list of airports with coordinates and two fixed tables from weather descriptions
 * to short codes, and finds the airports within 250 km of a given point. All of it is built once,
 * in the static initializer. That block fills the Chinese and English weather maps, turns every
 * airportData string into a HaloAirportNewInfoEnVo appended to airports, and sets weatherNames.
 * nearestAirports then walks airports and measures each one with distanceBetweenCoordinates, which
 * parses two "lat,lon" strings and hands the degrees to haversineDistance; it keeps the hits
 * inside the radius, sorts them and trims them to five. Every field is static and shared through a
 * plain HashMap or ArrayList with no locking, and nearestAirports writes its distances onto the
 * shared airport objects.
 */
package com.beltebex.halo.airport;

import com.beltebex.halo.model.plane.en.HaloAirportNewInfoEnVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field and method is static and there are no instance fields, so all callers share one set
 * of tables. That set is built when the class is first initialized and never rebuilt unless a
 * caller invokes loadAirports again.
 */
public class AirportLocator {
    /**
     * Maps each of 33 Chinese weather names to one of eight codes: sun, cloudy, overcast,
     * heavyrain, lightning, shower, lightrain or snow. Lookup is an exact HashMap key match, so an
     * unlisted name, or one with extra spaces or punctuation, makes get return null; callers need
     * a fallback for that case.
     */
    public final static Map<String, String> weatherCodeByChinese=new HashMap<>(); // 天气专用
    /**
     * Uses the same eight codes, keyed by 13 English phrases such as "PM Showers" plus 28 of the
     * Chinese names. 晴, 多云, 阴, 阵雨 and 雷阵雨 have no entry, so those strings return null here even
     * though they resolve in weatherCodeByChinese.
     */
    public final static Map<String, String> weatherCodeByEnglish=new HashMap<>(); // 天气专用
    /**
     * Read here only by the static initializer's size check. It is initialized before the static
     * block runs and nothing in this class puts into it, so it is empty at that check and
     * loadAirports runs during class initialization.
     */
    public final static Map<String, String[]> airportCache=new HashMap<>();
    /**
     * Holds the parsed airports in airportData order, minus any string that contains "#". The
     * elements are mutable objects shared by every caller: nearestAirports stores its latest
     * distance on them and returns these same objects, not copies.
     */
    public final static List<HaloAirportNewInfoEnVo> airports=new ArrayList<>();

    // 格式: 纬度,经度--城市::代码::机场名, 含 "#" 的条目会被跳过
    private static final String[] airportData=new String[]{
            //阿拉巴马(Alabama)
            "33.56001,-86.74923--Birmingham::BHM::Birmingham\u2013Shuttlesworth International Airport",
            "31.3145,-85.4487--Dothan::DHN::Dothan Regional Airport",
            "34.6492,-86.7766--Huntsville::HSV::Huntsville International Airport\u00a0(Carl T. Jones Field)",
            "30.6775,-88.243--Mobile::MOB::Mobile Regional Airport",
            "32.305,-86.3909--Montgomery::MGM::Montgomery Regional Airport\u00a0(Dannelly Field)",

            //阿拉斯加(Alaska)
            "61.17671,-149.96067--Anchorage::ANC::Ted Stevens Anchorage International Airport",
            "61.574162,-159.534927--Aniak::ANI::Aniak Airport",
            "71.28778,-156.77501--Barrow::BRW::Wiley Post\u2013Will Rogers Memorial Airport",
            "60.78369,-161.84009--Bethel::BET::Bethel Airport\u00a0(also see\u00a0Bethel Seaplane Base)",
            "60.491741,-145.473145--Cordova::CDV::Merle K. (Mudhole) Smith Airport",
            "70.195923,-148.462479--Deadhorse\u00a0/\u00a0Prudhoe Bay::SCC::Deadhorse Airport\u00a0(Prudhoe Bay Airport)",
            "59.04263,-158.51493--Dillingham::DLG::Dillingham Airport",
            "64.81812,-147.86753--Fairbanks::FAI::Fairbanks International Airport",
            "64.73923,-156.93911--Galena::GAL::Edward G. Pitka Sr. Airport",
            "58.42284,-135.70545--Gustavus::GST::Gustavus Airport",
            "59.24444,-135.52361--Haines::HNS::Haines Airport\u00a0(also see\u00a0Haines Seaplane Base)",
            "59.64333,-151.492981--Homer::HOM::Homer Airport",
            "58.09697,-135.410355--Hoonah::HNH::Hoonah Airport\u00a0(also see\u00a0Hoonah Seaplane Base)",
            "58.35963,-134.58349--Juneau::JNU::Juneau International Airport",
            "60.56491,-151.2465--Kenai::ENA::Kenai Municipal Airport",
            "55.35694,-131.70934--Ketchikan::KTN::Ketchikan International Airport",
            "58.68272,-156.66937--King Salmon::AKN::King Salmon Airport",
            "57.755039,-152.514008--Kodiak::ADQ::Kodiak Airport",
            "66.891739,-162.602234--Kotzebue::OTZ::Ralph Wien Memorial Airport",
            "64.512306,-165.440414--Nome::OME::Nome Airport",
            "56.8064,-132.933731--Petersburg::PSG::Petersburg James A. Johnson Airport",
            "57.05267,-135.36497--Sitka::SIT::Sitka Rocky Gutierrez Airport",
            "62.058667,-163.294894--St. Mary's::KSM::St. Mary's Airport",
            "63.88814,-160.79797--Unalakleet::UNK::Unalakleet Airport",
            "53.895069,-166.538162--Unalaska::DUT::Unalaska Airport\u00a0(Tom Madsen Airport)",
            "61.133579,-146.244827--Valdez::VDZ::Valdez Airport\u00a0(Pioneer Field)",
            "56.484879,-132.379715--Wrangell::WRG::Wrangell Airport\u00a0(also see\u00a0Wrangell Seaplane Base)",
            "59.51025,-139.667847--Yakutat::YAK::Yakutat Airport\u00a0(also see\u00a0Yakutat Seaplane Base)",

            //亚利桑那(Arizona)
            "35.16572,-114.55678--Bullhead City::IFP::Laughlin/Bullhead International Airport",
            "35.1404,-111.676--Flagstaff::FLG::Flagstaff Pulliam Airport",
            "35.9608,-112.134--Grand Canyon\u00a0/\u00a0Tusayan::GCN::Grand Canyon National Park Airport",
            "33.30969,-111.67--Mesa::IWA::Phoenix\u2013Mesa Gateway Airport",
            "36.9242,-111.451--Page::PGA::Page Municipal Airport",
            "35.9807,-113.8164--Peach Springs::1G4::Grand Canyon West Airport",
            "33.4376,-112.032--Phoenix::PHX::Phoenix Sky Harbor International Airport",
            "32.1204,-110.936--Tucson::TUS::Tucson International Airport",
            "32.693802,-113.878998--Yuma::NYL::Yuma International Airport\u00a0/\u00a0MCAS Yuma",

            //阿肯色(Arkansas)
            "36.2755,-94.2955--Fayetteville::XNA::Northwest Arkansas Regional Airport",
            "35.3418,-94.3608--Fort Smith::FSM::Fort Smith Regional Airport",
            "34.728,-92.2196--Little Rock::LIT::Bill and Hillary Clinton National Airport\u00a0(Adams Field)\u00a0(was Little Rock National)",
            "33.457,-93.9944--Texarkana::TXK::Texarkana Regional Airport\u00a0(Webb Field)",

            //加利福尼亚(California)
            "40.97044,-124.10653--Arcata\u00a0/\u00a0Eureka::ACV::Arcata Airport",
            "35.428799,-119.043999--Bakersfield::BFL::Meadows Field",
            "34.19577,-118.354141--Burbank::BUR::Bob Hope Airport",
            "33.12830,-117.28000--Carlsbad::CRQ::McClellan\u2013Palomar Airport",
            "39.79924,-121.85472--Chico::CIC::Chico Municipal Airport",
            "41.77754,-124.23546--Crescent City::CEC::Del Norte County Airport\u00a0(Jack McNamara Field)",
            "36.76754,-119.71716--Fresno::FAT::Fresno Yosemite International Airport",
            "33.81862,-118.1445--Long Beach::LGB::Long Beach Airport\u00a0(Daugherty Field)",
            "33.942551,-118.409752--Los Angeles::LAX::Los Angeles International Airport",
            "37.62741,-118.84207--Mammoth Lakes::MMH::Mammoth Yosemite Airport",
            "37.62959,-120.95595--Modesto::MOD::Modesto City\u2013County Airport\u00a0(Harry Sham Field)",
            "36.58762,-121.843964--Monterey::MRY::Monterey Regional Airport\u00a0(was Monterey Peninsula Airport)",
            "37.71249,-122.21304--Oakland::OAK::Oakland International Airport",
            "34.06232,-117.59473--Ontario::ONT::Ontario International Airport",
            "33.82404,-116.50913--Palm Springs::PSP::Palm Springs International Airport",
            "40.50565,-122.29996--Redding::RDD::Redding Municipal Airport",
            "38.68291,-121.5909--Sacramento::SMF::Sacramento International Airport",
            "32.73007,-117.19514--San Diego::SAN::San Diego International Airport",
            "37.61477,-122.39179--San Francisco::SFO::San Francisco International Airport",
            "37.36469,-121.92351--San Jose::SJC::Norman Y. Mineta San Jos\u00e9 International Airport",
            "35.2379,-120.642281--San Luis Obispo::SBP::San Luis Obispo County Regional Airport\u00a0(McChesney Field)",
            "33.68129,-117.85883--Santa Ana::SNA::John Wayne Airport \u2013 Orange County\u00a0(was Orange County Airport)",
            "34.42528,-119.83595--Santa Barbara::SBA::Santa Barbara Municipal Airport\u00a0(Santa Barbara Airport)",
            "34.89997,-120.4482--Santa Maria::SMX::Santa Maria Public Airport\u00a0(Capt G. Allan Hancock Field)",
            "38.51098,-122.80499--Santa Rosa::STS::Charles M. Schulz\u2013Sonoma County Airport",
            "37.89703,-121.25278--Stockton::SCK::Stockton Metropolitan Airport",

            //科罗拉多(Colorado)
            "39.2197,-106.864--Aspen::ASE::Aspen-Pitkin County Airport\u00a0(Sardy Field)",
            "38.7812,-104.702--Colorado Springs::COS::City of Colorado Springs Municipal Airport",
            "39.8388,-104.672--Denver::DEN::Denver International Airport",
            "37.1595,-107.751--Durango::DRO::Durango-La Plata County Airport",
            "39.642879,-106.916847--Eagle::EGE::Eagle County Regional Airport",
            "39.1219,-108.529--Grand Junction::GJT::Grand Junction Regional Airport\u00a0(Walker Field)",
            "38.5373,-106.935--Gunnison::GUC::Gunnison-Crested Butte Regional Airport",
            "40.4848,-107.219--Hayden::HDN::Yampa Valley Airport\u00a0(Yampa Valley Regional)",
            "38.5001,-107.899--Montrose::MTJ::Montrose Regional Airport",
            //康涅狄格州(Connecticut)
            "41.9268,-72.6814--Hartford::BDL::Bradley International Airport",
            "41.2708,-72.89--New Haven::HVN::Tweed New Haven Regional Airport",
            //佛罗里达(Florida)
            "29.185,-81.0585--Daytona Beach::DAB::Daytona Beach International Airport",
            "26.07149,-80.13308--Fort Lauderdale::FLL::Fort Lauderdale\u2013Hollywood International Airport",
            "26.5224,-81.7537--Fort Myers::RSW::Southwest Florida International Airport",
            "29.6862,-82.277--Gainesville::GNV::Gainesville Regional Airport",
            "30.4915,-81.6763--Jacksonville::JAX::Jacksonville International Airport",
            "24.5535,-81.7547--Key West::EYW::Key West International Airport",
            "28.1022,-80.6303--Melbourne::MLB::Melbourne International Airport",
            "25.795,-80.2718--Miami::MIA::Miami International Airport",
            "28.4418,-81.3115--Orlando::MCO::Orlando International Airport",
            "28.7751,-81.243--Orlando::SFB::Orlando Sanford International Airport",
            "30.3582,-85.7956--Panama City Beach::ECP::Northwest Florida Beaches International Airport\u00a0[nb 5]",
            "30.4761,-87.1941--Pensacola::PNS::Pensacola International Airport\u00a0(Pensacola Gulf Coast Regional Airport)",
            "26.9159,-82.0004--Punta Gorda::PGD::Punta Gorda Airport\u00a0(was Charlotte County Airport)",
            "27.3868,-82.5517--Sarasota\u00a0/\u00a0Bradenton::SRQ::Sarasota\u2013Bradenton International Airport",
            "27.9066,-82.6932--St. Petersburg::PIE::St. Petersburg\u2013Clearwater International Airport",
            "30.3957,-84.3455--Tallahassee::TLH::Tallahassee Regional Airport",
            "27.9744,-82.5356--Tampa::TPA::Tampa International Airport",
            "30.495951,-86.549988--Valparaiso::VPS::Northwest Florida Regional Airport\u00a0/\u00a0Eglin Air Force Base",
            "26.6909,-80.0878--West Palm Beach::PBI::Palm Beach International Airport",
            //格鲁吉亚(Georgia)
            "31.5324,-84.187--Albany::ABY::Southwest Georgia Regional Airport",
            "33.6413,-84.4501--Atlanta::ATL::Hartsfield-Jackson Atlanta International Airport",
            "33.3735,-81.9733--Augusta::AGS::Augusta Regional Airport\u00a0(Bush Field)",
            "31.2525,-81.4703--Brunswick::BQK::Brunswick Golden Isles Airport",
            "32.518398,-84.940102--Columbus::CSG::Columbus Metropolitan Airport",
            "32.1338,-81.2133--Savannah::SAV::Savannah/Hilton Head International Airport",
            "30.7893,-83.2788--Valdosta::VLD::Valdosta Regional Airport",
            //夏威夷(Hawaii)
            "19.71265,-155.04223--Hilo::ITO::Hilo International Airport",
            "21.33559,-157.91867--Honolulu::HNL::Honolulu International Airport\u00a0/\u00a0Hickam AFB",
            "20.89286,-156.441086--Kahului::OGG::Kahului Airport",
            "19.73345,-156.03874--Kailua/Kona::KOA::Kona International Airport at Keahole",
            "21.15579,-157.09311--Kaunakakai::MKK::Molokai Airport\u00a0(Moloka\u02bbi Airport)",
            "20.79055,-156.950256--Lanai City\u00a0(L\u0101na\u02bbi City)::LNY::Lanai Airport\u00a0(L\u0101na\u02bbi Airport)",
            "21.97822,-159.350784--Lihue\u00a0(L\u012bhu\u02bbe)::LIH::Lihue Airport\u00a0(L\u012bhu\u02bbe Airport)",
            //爱达荷(Idaho)
            "43.5709,-116.222--Boise::BOI::Boise Airport\u00a0(Boise Air Terminal) (Gowen Field)",
            "43.5065,-114.301--Hailey::SUN::Friedman Memorial Airport",
            "43.5149,-112.067--Idaho Falls::IDA::Idaho Falls Regional Airport\u00a0(Fanning Field)",
            "46.373852,-117.015244--Lewiston::LWS::Lewiston-Nez Perce County Airport",
            "42.9056,-112.588--Pocatello\u00a0/\u00a0Arbon Valley::PIH::Pocatello Regional Airport",
            "42.48341,-114.48541--Twin Falls::TWF::Magic Valley Regional Airport\u00a0(Joslin Field)",
            //伊利诺伊(Illinois)
            "38.54754,-89.81522--Belleville::BLV::MidAmerica St. Louis Airport\u00a0/\u00a0Scott Air Force Base",
            "40.4841,-88.9135--Bloomington\u00a0/\u00a0Normal::BMI::Central Illinois Regional Airport at Bloomington-Normal",
            "40.037,-88.26414--Champaign\u00a0/\u00a0Urbana::CMI::University of Illinois - Willard Airport",
            "41.9796,-87.8825--Chicago::ORD::Chicago O'Hare International Airport",
            "41.7875,-87.7416--Chicago::MDW::Chicago Midway International Airport",
            "37.74671,-89.01046--Marion::MWA::Williamson County Regional Airport",
            "41.4539,-90.50581--Moline::MLI::Quad City International Airport",
            "40.6663,-89.691--Peoria::PIA::General Downing - Peoria International Airport",
            "39.935711,-91.195007--Quincy::UIN::Quincy Regional Airport\u00a0(Baldwin Field)",
            "42.202,-89.0954--Rockford::RFD::Chicago Rockford International Airport",
            "39.84434,-89.67172--Springfield::SPI::Abraham Lincoln Capital Airport",
            //印第安纳(Indiana)
            "38.04609,-87.53084--Evansville::EVV::Evansville Regional Airport",
            "40.98826,-85.18994--Fort Wayne::FWA::Fort Wayne International Airport",
            "39.7105,-86.2994--Indianapolis::IND::Indianapolis International Airport",
            "41.7006,-86.3107--South Bend::SBN::South Bend International Airport\u00a0(was South Bend Regional)",
            //爱荷华(Iowa)
            "41.88937,-91.70026--Cedar Rapids::CID::The Eastern Iowa Airport",
            "41.53332,-93.64806--Des Moines::DSM::Des Moines International Airport",
            "42.40468,-90.7037--Dubuque::DBQ::Dubuque Regional Airport",
            "42.40116,-96.37839--Sioux City::SUX::Sioux Gateway Airport\u00a0(Col. Bud Day Field)",
            "42.55084,-92.39509--Waterloo::ALO::Waterloo Regional Airport",
            //堪萨斯(Kansas)
            "37.92646,-100.71949--Garden City::GCK::Garden City Regional Airport",
            "39.13683,-96.66983--Manhattan::MHK::Manhattan Regional Airport",
            "37.65312,-97.42993--Wichita::ICT::Wichita Dwight D. Eisenhower National Airport\u00a0(formerly\u00a0Wichita Mid-Continent Airport)",
            //肯塔基(Kentucky)
            "39.0575,-84.66209--Covington::CVG::Cincinnati/Northern Kentucky International Airport",
            "38.0383,-84.59893--Lexington::LEX::Blue Grass Airport",
            "38.18647,-85.74622--Louisville::SDF::Louisville International Airport\u00a0(Standiford Field)",
            "37.74659,-87.16313--Owensboro::OWB::Owensboro-Daviess County Regional Airport",
            "37.06122,-88.76715--Paducah::PAH::Barkley Regional Airport",
            //路易斯安那(Louisiana)
            "31.32306,-92.54177--Alexandria::AEX::Alexandria International Airport",
            "30.533,-91.1568--Baton Rouge::BTR::Baton Rouge Metropolitan Airport\u00a0(Ryan Field)",
            "30.2084,-91.9933--Lafayette::LFT::Lafayette Regional Airport",
            "30.12479,-93.22171--Lake Charles::LCH::Lake Charles Regional Airport",
            "32.51,-92.044--Monroe::MLU::Monroe Regional Airport",
            "29.983,-90.2569--New Orleans::MSY::Louis Armstrong New Orleans International Airport",
            "32.4547,-93.8284--Shreveport::SHV::Shreveport Regional Airport",

            //缅因(Maine)
            "44.8086,-68.8167--Bangor::BGR::Bangor International Airport",
            "44.4461,-68.3614--Bar Harbor::BHB::Hancock County-Bar Harbor Airport",
            "43.646702,-70.309593--Portland::PWM::Portland International Jetport",
            "46.6921,-68.0447--Presque Isle::PQI::Northern Maine Regional Airport at Presque Isle",
            "44.0612,-69.0943--Rockland::RKD::Knox County Regional Airport",
            //马里兰(Maryland)
            "39.1841,-76.6745--Baltimore\u00a0/\u00a0Glen Burnie::BWI::Baltimore/Washington International Thurgood Marshall Airport",
            "38.3431,-75.5171--Salisbury::SBY::Salisbury-Ocean City Wicomico Regional Airport",
            "39.7048,-77.7309--Hagerstown::HGR::Hagerstown Regional Airport\u00a0(Richard A. Henson Field)",

            //麻萨诸塞(Massachusetts)
            "42.3721,-71.0275--Boston::BOS::Gen. Edward Lawrence Logan International Airport",
            "41.66906,-70.281799--Hyannis::HYA::Barnstable Municipal Airport\u00a0(Boardman/Polando Field)",
            "41.2568,-70.0648--Nantucket::ACK::Nantucket Memorial Airport",
            "41.6735,-70.9579--New Bedford::EWB::New Bedford Regional Airport",
            "42.07638,-70.21715--Provincetown::PVC::Provincetown Municipal Airport",
            "41.3895,-70.6112--Vineyard Haven::MVY::Martha's Vineyard Airport",
            //密西根(Michigan)
            "45.07,-83.5682--Alpena::APN::Alpena County Regional Airport",
            "45.3032,-85.2648--Charlevoix::CVX::Charlevoix Municipal Airport",
            "42.2331,-83.3409--Detroit\u00a0/\u00a0Romulus::DTW::Detroit Metropolitan Wayne County Airport",
            "45.7179,-87.0942--Escanaba::ESC::Delta County Airport",
            "42.9738,-83.7399--Flint::FNT::Bishop International Airport",
            "42.8848,-85.5311--Grand Rapids::GRR::Gerald R. Ford International Airport",
            "47.16874,-88.4943--Hancock\u00a0/\u00a0Calumet::CMX::Houghton County Memorial Airport",
            "45.81523,-88.11853--Iron Mountain\u00a0/\u00a0Kingsford::IMT::Ford Airport",
            "42.2398,-85.5563--Kalamazoo\u00a0/\u00a0Battle Creek::AZO::Kalamazoo/Battle Creek International Airport",
            "42.7747,-84.5894--Lansing::LAN::Capital Region International Airport\u00a0(was Lansing Capital City)",
            "46.3536,-87.3956--Marquette\u00a0/\u00a0Gwinn::SAW::Sawyer International Airport",
            "43.1646,-86.2368--Muskegon::MKG::Muskegon County Airport",
            "45.571,-84.7857--Pellston::PLN::Pellston Regional Airport of Emmet County",
            "43.5331,-84.09--Saginaw::MBS::MBS International Airport",
            "46.2581,-84.4738--Sault Ste. Marie::CIU::Chippewa County International Airport",
            "44.7365,-85.5793--Traverse City::TVC::Cherry Capital Airport",
            //明尼苏达(Minnesota)
            "47.50642,-94.9337--Bemidji::BJI::Bemidji Regional Airport",
            "46.39299,-94.14096--Brainerd::BRD::Brainerd Lakes Regional Airport",
            "46.83872,-92.17964--Duluth::DLH::Duluth International Airport",
            "47.39251,-92.84225--Hibbing::HIB::Range Regional Airport\u00a0(was Chisholm\u2013Hibbing Airport)",
            "48.56615,-93.39779--International Falls::INL::Falls International Airport",
            "44.87972,-93.19974--Minneapolis::MSP::Minneapolis\u2013St. Paul International Airport\u00a0(Wold\u2013Chamberlain Field)",
            "43.91064,-92.4901--Rochester::RST::Rochester International Airport",
            "45.54637,-94.06605--St. Cloud::STC::St. Cloud Regional Airport\u00a0(scheduled passenger service resumed Dec. 2012)",
            //密西西比(Mississippi)
            "33.4516,-88.5876--Columbus\u00a0/\u00a0West Point\u00a0/\u00a0Starkville::GTR::Golden Triangle Regional Airport",
            "30.4131,-89.0722--Gulfport\u00a0/\u00a0Biloxi::GPT::Gulfport-Biloxi International Airport",
            "31.46476,-89.335083--Hattiesburg\u00a0/\u00a0Laurel::PIB::Hattiesburg-Laurel Regional Airport",
            "32.3088,-90.0733--Jackson::JAN::Jackson-Evers International Airport",
            //密苏里(Missouri)
            "38.81744,-92.22178--Columbia::COU::Columbia Regional Airport",
            "37.15788,-94.50154--Joplin::JLN::Joplin Regional Airport",
            "39.29914,-94.71717--Kansas City::MCI::Kansas City International Airport",
            "37.23815,-93.39715--Springfield::SGF::Springfield-Branson National Airport",
            "38.74141,-90.36483--St. Louis::STL::Lambert-St. Louis International Airport",
            //蒙大拿(Montana)
            "45.8035,-108.535--Billings::BIL::Billings Logan International Airport",
            "45.7764,-111.159--Bozeman::BZN::Bozeman Yellowstone International Airport\u00a0(was Gallatin Field Airport)",
            "45.9545,-112.503--Butte::BTM::Bert Mooney Airport",
            "47.482,-111.356--Great Falls::GTF::Great Falls International Airport",
            "46.6104,-111.99--Helena::HLN::Helena Regional Airport",
            "48.3105,-114.2560--Kalispell::GPI::Glacier Park International Airport",
            "46.9193,-114.084--Missoula::MSO::Missoula International Airport",
            //内布拉斯加(Nebraska)
            "40.96833,-98.32052--Grand Island::GRI::Central Nebraska Regional Airport",
            "40.7236,-99.01508--Kearney::EAR::Kearney Regional Airport\u00a0(was Kearney Municipal)",
            "40.84575,-96.75432--Lincoln::LNK::Lincoln Airport\u00a0(was Lincoln Municipal)",
            "41.3,-95.89977--Omaha::OMA::Eppley Airfield",
            "41.86934,-103.59351--Scottsbluff::BFF::Western Nebraska Regional Airport\u00a0(William B. Heilig Field)",
            //内华达(Nevada)
            "35.9475,-114.8610--Boulder City::BVU::Boulder City Municipal Airport",
            "40.82732,-115.78543--Elko::EKO::Elko Regional Airport\u00a0(J.C. Harris Field)",
            "36.08047,-115.14331--Las Vegas::LAS::McCarran International Airport",
            "39.50658,-119.775757--Reno::RNO::Reno/Tahoe International Airport",
            //新罕布什尔(New Hampshire)
            "43.6249,-72.3087--Lebanon::LEB::Lebanon Municipal Airport",
            "42.9292,-71.4385--Manchester::MHT::Manchester-Boston Regional Airport",
            //新泽西(New Jersey)
            "39.4512,-74.5716--Atlantic City::ACY::Atlantic City International Airport",
            "40.2775,-74.8182--Trenton::TTN::Trenton Mercer Airport",
            "40.6924,-74.1843--Newark::EWR::Newark Liberty International Airport",
            //新墨西哥(New Mexico)
            "35.0495,-106.625--Albuquerque::ABQ::Albuquerque International Sunport",
            "36.7391,-108.229--Farmington::FMN::Four Corners Regional Airport",
            "32.6929,-103.215--Hobbs::HOB::Lea County Regional Airport",
            "33.3071,-104.519--Roswell::ROW::Roswell International Air Center",
            "35.6182,-106.084--Santa Fe::SAF::Santa Fe Municipal Airport\u00a0(scheduled passenger service resumed 2009)",
            //纽约(New York)
            "42.7453,-73.8097--Albany::ALB::Albany International Airport",
            "42.208,-75.9826--Binghamton::BGM::Greater Binghamton Airport\u00a0(Edwin A. Link Field)",
            "42.9309,-78.738--Buffalo::BUF::Buffalo Niagara International Airport",
            "42.1628,-76.8961--Elmira\u00a0/\u00a0Corning::ELM::Elmira/Corning Regional Airport",
            "40.7891,-73.0983--Islip::ISP::Long Island MacArthur Airport",
            "42.490342,-76.463593--Ithaca::ITH::Ithaca Tompkins Regional Airport",
            "40.64371,-73.79001--New York::JFK::John F. Kennedy International Airport",
            "40.7731,-73.8756--New York::LGA::LaGuardia Airport\u00a0(and\u00a0Marine Air Terminal)",
            "41.4984,-74.1009--Newburgh::SWF::Stewart International Airport",
            "43.1001,-78.9423--Niagara Falls::IAG::Niagara Falls International Airport",
            "44.6693,-73.4724--Plattsburgh::PBG::Plattsburgh International Airport",
            "43.13085,-77.66976--Rochester::ROC::Greater Rochester International Airport",
            "43.1126,-76.1122--Syracuse::SYR::Syracuse Hancock International Airport",
            "43.9942,-76.0232--Watertown::ART::Watertown International Airport",
            "41.0693,-73.7043--White Plains::HPN::Westchester County Airport",
            //北卡罗来纳(North Carolina)
            "35.436378,-82.540733--Asheville::AVL::Asheville Regional Airport",
            "35.2226,-80.946--Charlotte::CLT::Charlotte/Douglas International Airport",
            "34.9912,-78.8876--Fayetteville::FAY::Fayetteville Regional Airport\u00a0(Grannis Field)",
            "36.1037,-79.9428--Greensboro::GSO::Piedmont Triad International Airport",
            "35.634,-77.381--Greenville::PGV::Pitt-Greenville Airport",
            "34.8307,-77.6053--Jacksonville::OAJ::Albert J. Ellis Airport",
            "35.0785,-77.0344--New Bern::EWN::Coastal Carolina Regional Airport\u00a0(was Craven County Regional)",
            "35.8738,-78.7912--Raleigh::RDU::Raleigh-Durham International Airport",
            "34.267,-77.9106--Wilmington::ILM::Wilmington International Airport",
            //北达科他(North Dakota)
            "46.774502,-100.757378--Bismarck::BIS::Bismarck Municipal Airport",
            "46.80361,-102.79856--Dickinson::DIK::Dickinson Theodore Roosevelt Regional Airport",
            "46.91948,-96.82497--Fargo::FAR::Hector International Airport",
            "47.943069,-97.176086--Grand Forks::GFK::Grand Forks International Airport",
            "48.25534,-101.29143--Minot::MOT::Minot International Airport",
            "48.176922,-103.631348--Williston::ISN::Sloulin Field International Airport",
            //俄亥俄(Ohio)
            "40.914879,-81.430901--Akron\u00a0/\u00a0Canton::CAK::Akron-Canton Regional Airport",
            "41.41168,-81.83473--Cleveland::CLE::Cleveland-Hopkins International Airport",
            "39.99735,-82.88768--Columbus::CMH::Port Columbus International Airport",
            "39.81757,-82.93595--Columbus::LCK::Rickenbacker International Airport",
            "39.89851,-84.22123--Dayton::DAY::James M. Cox Dayton International Airport",
            "41.5923,-83.8072--Toledo::TOL::Toledo Express Airport",
            "41.25743,-80.66697--Youngstown\u00a0/\u00a0Warren::YNG::Youngstown-Warren Regional Airport\u00a0/\u00a0Youngstown ARS",
            //俄克拉何马(Oklahoma)
            "34.573,-98.4135--Lawton::LAW::Lawton\u2013Fort Sill Regional Airport",
            "35.3981,-97.5974--Oklahoma City::OKC::Will Rogers World Airport",
            "36.1877,-95.8892--Tulsa::TUL::Tulsa International Airport",
            //俄勒冈(Oregon)
            "44.119196,-123.211968--Eugene::EUG::Eugene Airport\u00a0(Mahlon Sweet Field)",
            "42.163056,-121.735833--Klamath Falls::LMT::Klamath Falls Airport\u00a0(Kingsley Field)",
            "42.36655,-122.87382--Medford::MFR::Rogue Valley International-Medford Airport",
            "43.41444,-124.24465--North Bend::OTH::Southwest Oregon Regional Airport\u00a0(was North Bend Municipal)",
            "45.58878,-122.59295--Portland::PDX::Portland International Airport",
            "44.25325,-121.16185--Redmond::RDM::Redmond Municipal Airport\u00a0(Roberts Field)",
            //宾夕法尼亚(Pennsylvania)
            "40.6514,-75.4342--Allentown::ABE::Lehigh Valley International Airport",
            "42.0829,-80.1824--Erie::ERI::Erie International Airport\u00a0(Tom Ridge Field)",
            "40.1962,-76.7563--Harrisburg\u00a0/\u00a0Middletown::MDT::Harrisburg International Airport",
            "40.2728,-79.4056--Latrobe::LBE::Arnold Palmer Regional Airport",
            "39.87616,-75.25067--Philadelphia::PHL::Philadelphia International Airport",
            "40.4894,-80.2622--Pittsburgh::PIT::Pittsburgh International Airport",
            "40.8515,-77.851--State College::UNV::University Park Airport",
            "41.337,-75.7294--Wilkes-Barre\u00a0/\u00a0Scranton::AVP::Wilkes-Barre/Scranton International Airport",
            "41.2441,-76.9276--Williamsport::IPT::Williamsport Regional Airport",
            //罗得岛(Rhode Island)
            "41.723,-71.4399--Providence\u00a0/\u00a0Warwick::PVD::Theodore Francis Green State Airport",
            "41.3492,-71.8116--Westerly::WST::Westerly State Airport",
            //南卡罗来纳(South Carolina)
            "32.8838,-80.0357--Charleston::CHS::Charleston International Airport\u00a0/\u00a0Charleston AFB",
            "33.9465,-81.1229--Columbia::CAE::Columbia Metropolitan Airport",
            "34.1936,-79.7289--Florence::FLO::Florence Regional Airport",
            "34.8907,-82.2167--Greer::GSP::Greenville-Spartanburg International Airport\u00a0(Roger Milliken Field)",
            "32.2244,-80.6975--Hilton Head Island::HXD::Hilton Head Airport",
            "33.6822,-78.9228--Myrtle Beach::MYR::Myrtle Beach International Airport",
            //南达科他(South Dakota)
            "45.45323,-98.41836--Aberdeen::ABR::Aberdeen Regional Airport",
            "44.38009,-100.29279--Pierre::PIR::Pierre Regional Airport",
            "44.0377,-103.06011--Rapid City::RAP::Rapid City Regional Airport",
            "43.58035,-96.73098--Sioux Falls::FSD::Sioux Falls Regional Airport\u00a0(Joe Foss Field)",
            //田纳西(Tennessee)
            "36.48055,-82.40872--Bristol\u00a0/\u00a0Johnson City\u00a0/\u00a0Kingsport::TRI::Tri-Cities Regional Airport\u00a0(Tri-Cities Regional TN/VA)",
            "35.03731,-85.19663--Chattanooga::CHA::Chattanooga Metropolitan Airport\u00a0(Lovell Field)",
            "35.80643,-83.98888--Knoxville::TYS::McGhee Tyson Airport",
            "35.05,-89.9822--Memphis::MEM::Memphis International Airport",
            "36.13442,-86.66817--Nashville::BNA::Nashville International Airport\u00a0(Berry Field)",
            //得克萨斯(Texas)
            "32.41647,-99.68025--Abilene::ABI::Abilene Regional Airport",
            "35.21769,-101.70516--Amarillo::AMA::Rick Husband Amarillo International Airport",
            "30.20266,-97.66545--Austin::AUS::Austin-Bergstrom International Airport",
            "29.9551,-94.0185--Beaumont\u00a0/\u00a0Port Arthur::BPT::Jack Brooks Regional Airport\u00a0(was Southeast Texas Regional)",
            "25.90638,-97.43204--Brownsville::BRO::Brownsville/South Padre Island International Airport",
            "30.5938,-96.3666--College Station::CLL::Easterwood Airport\u00a0(Easterwood Field)",
            "27.77475,-97.50195--Corpus Christi\u00a0/\u00a0Kingsville::CRP::Corpus Christi International Airport",
            "32.843909,-96.850002--Dallas::DAL::Dallas Love Field",
            "32.8749,-97.0435--Dallas-Fort Worth::DFW::Dallas/Fort Worth International Airport",
            "29.37067,-100.92004--Del Rio::DRT::Del Rio International Airport",
            "31.7981,-106.393--El Paso::ELP::El Paso International Airport",
            "31.06144,-97.82061--Fort Hood\u00a0/\u00a0Killeen\u00a0/\u00a0Temple::GRK::Killeen-Fort Hood Regional Airport\u00a0/ Robert Gray Army Airfield",
            "26.22171,-97.66296--Harlingen::HRL::Valley International Airport",
            "29.9784,-95.3425--Houston::IAH::George Bush Intercontinental Airport",
            "29.6572,-95.2795--Houston::HOU::William P. Hobby Airport",
            "27.54313,-99.45542--Laredo::LRD::Laredo International Airport",
            "32.3874,-94.7194--Longview::GGG::East Texas Regional Airport",
            "33.6566,-101.821--Lubbock::LBB::Lubbock Preston Smith International Airport",
            "26.18133,-98.24039--McAllen::MFE::McAllen-Miller International Airport\u00a0(McAllen Miller International)",
            "31.92681,-102.211--Midland::MAF::Midland International Airport",
            "31.35712,-100.50357--San Angelo::SJT::San Angelo Regional Airport\u00a0(Mathis Field)",
            "29.54756,-98.492378--San Antonio::SAT::San Antonio International Airport",
            "32.3505,-95.4117--Tyler::TYR::Tyler Pounds Regional Airport",
            "31.60917,-97.22297--Waco::ACT::Waco Regional Airport",
            "33.9653,-98.4913--Wichita Falls::SPS::Wichita Falls Municipal Airport\u00a0/\u00a0Sheppard Air Force Base",
            //犹他(Utah)
            "40.2202,-111.717--Provo::PVU::Provo Municipal Airport\u00a0(14,858 enplanements in 2011)[1]",
            "40.7862,-111.982--Salt Lake City::SLC::Salt Lake City International Airport",
            "37.097401,-113.591003--St. George\u00a0/\u00a0Beaver::SGU::St. George Municipal Airport\u00a0(opened 2011)",
            "40.72907,-114.036--Wendover::ENV::Wendover Airport\u00a0(charter flights)",
            //佛蒙特(Vermont)
            "44.4689,-73.1552--Burlington::BTV::Burlington International Airport",
            //弗吉尼亚(Virginia)
            "38.14,-78.4488--Charlottesville::CHO::Charlottesville\u2013Albemarle Airport",
            "37.3308,-79.1944--Lynchburg::LYH::Lynchburg Regional Airport\u00a0(Preston Glenn Field)",
            "37.1312,-76.5024--Newport News::PHF::Newport News/Williamsburg International Airport",
            "36.89771,-76.2153--Norfolk::ORF::Norfolk International Airport",
            "37.5088,-77.3332--Richmond::RIC::Richmond International Airport\u00a0(Byrd Field)",
            "37.3206,-79.9696--Roanoke::ROA::Roanoke Regional Airport\u00a0(Woodrum Field)",
            "38.2637,-78.9004--Staunton\u00a0/\u00a0Waynesboro\u00a0/\u00a0Harrisonburg::SHD::Shenandoah Valley Regional Airport",
            "38.8491,-77.0438--Washington, D.C.\u00a0/\u00a0Arlington County::DCA::Ronald Reagan Washington National Airport",
            "38.9556,-77.4484--Washington, D.C.\u00a0/\u00a0Chantilly\u00a0/\u00a0Dulles::IAD::Washington Dulles International Airport",
            //华盛顿(Washington)
            "48.79584,-122.53281--Bellingham::BLI::Bellingham International Airport",
            "48.52521,-123.02675--Friday Harbor::FHR::Friday Harbor Airport",
            "46.25919,-119.11717--Pasco::PSC::Tri-Cities Airport",
            "48.11623,-123.493103--Port Angeles::CLM::William R. Fairchild International Airport",
            "46.74439,-117.11417--Pullman\u00a0/\u00a0Moscow, Idaho::PUW::Pullman/Moscow Regional Airport",
            "47.53691,-122.30372--Seattle::BFI::King County International Airport\u00a0(Boeing Field)",
            "47.44149,-122.29612--Seattle\u00a0/\u00a0Tacoma\u00a0(SeaTac)::SEA::Seattle\u2013Tacoma International Airport",
            "47.6249,-117.53806--Spokane::GEG::Spokane International Airport\u00a0(Geiger Field)",
            "46.08718,-118.28451--Walla Walla::ALW::Walla Walla Regional Airport",
            "47.40469,-120.21026--Wenatchee::EAT::Pangborn Memorial Airport",
            "46.57033,-120.53995--Yakima::YKM::Yakima Air Terminal\u00a0(McAllister Field)",
            //西弗吉尼亚(West Virginia)
            "38.3697,-81.5951--Charleston::CRW::Yeager Airport",
            "39.2967,-80.2314--Clarksburg::CKB::North Central West Virginia Airport\u00a0(was Harrison-Marion Regional)",
            "38.37,-82.5542--Huntington::HTS::Tri-State Airport\u00a0(Milton J. Ferguson Field)",
            "37.8572,-80.4044--Lewisburg::LWB::Greenbrier Valley Airport",
            "39.6437,-79.9201--Morgantown::MGW::Morgantown Municipal Airport\u00a0(Walter L. Bill Hart Field)",
            //威斯康星(Wisconsin)
            "44.2597,-88.5111--Appleton::ATW::Outagamie County Regional Airport",
            "44.86251,-91.48273--Eau Claire::EAU::Chippewa Valley Regional Airport",
            "44.4923,-88.1274--Green Bay::GRB::Austin Straubel International Airport",
            "43.87509,-91.26384--La Crosse::LSE::La Crosse Regional Airport",
            "43.1351,-89.3465--Madison::MSN::Dane County Regional Airport\u00a0(Truax Field)",
            "42.9472,-87.9053--Milwaukee::MKE::General Mitchell International Airport",
            "44.78433,-89.67083--Wausau::CWA::Central Wisconsin Airport",
            "45.62598,-89.46255--Rhinelander::RHI::Rhinelander-Oneida County Airport",
            //怀俄明(Wyoming)
            "42.8978,-106.463--Casper::CPR::Casper/Natrona County International Airport",
            "41.1528,-104.819--Cheyenne::CYS::Cheyenne Regional Airport\u00a0(Jerry Olson Field)",
            "44.5133,-109.031--Cody::COD::Yellowstone Regional Airport",
            "44.3472,-105.532--Gillette::GCC::Gillette-Campbell County Airport",
            "43.6038,-110.736--Jackson::JAC::Jackson Hole Airport",
            "41.3189,-105.671--Laramie::LAR::Laramie Regional Airport",
            "43.0611,-108.458--Riverton::RIW::Riverton Regional Airport",
            "41.5988,-109.072--Rock Springs::RKS::Rock Springs \u2013 Sweetwater County Airport",
            "44.7739,-106.97--Sheridan::SHR::Sheridan County Airport",



            "-14.3242,-170.705872--Pago Pago,\u00a0Tutuila::PPG::Pago Pago International Airport",
            "13.48333,144.795837--Agana\u00a0/\u00a0Tamuning::GUM::Antonio B. Won Pat International Airport",
            "15.119,145.729--Obyan,\u00a0Saipan Island::GSN::Saipan International Airport\u00a0(Francisco C. Ada)",
            "14.1743,145.243--Rota Island::GRO::Rota International Airport",
            // Puerto Rico (US)
            "18.496,-67.13575--Aguadilla::BQN::Rafael Hern\u00e1ndez International Airport",
            "18.011589,-66.566383--Ponce::PSE::Mercedita International Airport",
            "18.436729,-66.009239--San Juan\u00a0/\u00a0Carolina::SJU::Luis Mu\u00f1oz Mar\u00edn International Airport",
            "18.456006,-66.099306--San Juan\u00a0/\u00a0Miramar::SIG::Fernando Luis Ribas Dominicci Airport\u00a0(Isla Grande Airport)",
            "18.13545,-65.486977--Vieques::VQS::Antonio Rivera Rodr\u00edguez Airport",
            // United States Virgin Islands
            "18.333799,-64.971252--Charlotte Amalie,\u00a0St. Thomas::STT::Cyril E. King Airport",
            "17.70253,-64.798843--Christiansted,\u00a0St. Croix::STX::Henry E. Rohlsen Airport",






    };

    /**
     * Radius in kilometres. haversineDistance returns metres, so nearestAirports multiplies this
     * by 1000 and the cutoff is 250,000 m. The field is not final, and the test is strict, so a
     * point exactly 250 km from an airport does not include it.
     */
    private static double searchRadiusKm=250.0;

    /**
     * A pipe-joined string of the same 33 Chinese names that loadChineseWeatherMap registers, in
     * the same order. It is assigned in the static block, so any access from outside the class
     * sees it already set.
     */
    public static String weatherNames;

    static {
        // Both weather maps are filled before the airports are loaded. Neither map reads airport
        // data, and loadAirports reads neither map, so the three loaders are independent of each
        // other's order.
        loadChineseWeatherMap();
        loadEnglishWeatherMap();
        // At this point airportCache is the empty map created by its initializer, so the guard
        // lets loadAirports run. If the airports were not loaded here, airports would stay empty
        // and nearestAirports would return an empty list for every coordinate.
        if (airportCache.size()==0) {
            // loadAirports does not clear airports first. A later second call would append another
            // copy of every airport, and each airport would then show up twice among nearby
            // results.
            loadAirports();
        }
        // A caller that splits this string must escape the pipe, because String.split takes a
        // regular expression. split("|") matches the empty string and breaks the text into single
        // characters, while split("\\|") yields the 33 names.
        weatherNames="晴|多云|阴|阵雨|雷阵雨|雷阵雨伴有冰雹|雨夹雪|小雨|中雨|大雨|暴雨|大暴雨|特大暴雨|阵雪|小雪|中雪|大雪|暴雪|雾|冻雨|沙尘暴|小雨转中雨|中雨转大雨|大雨转暴雨|暴雨转大暴雨|大暴雨转特大暴雨|小雪转中雪|中雪转大雪|大雪转暴雪|浮尘|扬沙|强沙尘暴|霾";
    }

    /**
     * Same formula as Math.toRadians: 180 gives π, 90 gives π/2, and 1 gives about 0.0174533.
     */
    private static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    /**
     * Gives the great-circle distance in metres between two points given in degrees, using the
     * haversine formula. R is 6,378,137 m, the WGS-84 equatorial radius, so results run slightly
     * larger than with the 6,371 km mean radius. Example: (0,0) to (1,0) gives dLat ≈ 0.0174533
     * rad and a = sin²(0.0087266) ≈ 7.615e-5. Then c = 2·asin(0.0087265) ≈ 0.0174533, and the
     * distance is about 111,319 m.
     */
    public static double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
        double R = 6378137;
        // Subtracting the second point from the first only fixes the sign of the difference. Both
        // deltas are halved and squared inside sine below, so swapping the two points gives the
        // same distance.
        double dLat = toRadians(lat1) - toRadians(lat2);
        // The longitude difference is not wrapped into ±180°. sin²(dLon/2) repeats every 360°, so
        // a raw difference of 179 − (−179) = 358° gives the same term as 2°, and points straddling
        // the antimeridian still measure correctly.
        double dLon = toRadians(lon1) - toRadians(lon2);
        // a equals sin² of half the central angle and lies between 0 and 1 for valid coordinates.
        // The cosines of both latitudes shrink the longitude term toward the poles: at 60°
        // latitude each cosine is 0.5, so a longitude gap counts a quarter as much as at the
        // equator when both points share that latitude.
        double a = Math.pow(Math.sin(dLat / 2),2) + Math.pow(Math.sin(dLon / 2),2) * Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2));
        // c is the central angle in radians. 2·asin(√a) lies between 0 and π, so the largest
        // distance returned is about π × 6,378,137 ≈ 20,037,508 m, for antipodal points.
        double c = 2 * Math.asin(Math.sqrt(a));
        // Result is in metres, not kilometres; nearestAirports compares it with the kilometre
        // radius times 1000.
        return (c *R);
    }
    /**
     * Parses two "latitude,longitude" strings and returns the distance between them in metres.
     * Each string is split on commas, and parts after the second are ignored. A string without a
     * comma throws ArrayIndexOutOfBoundsException, non-numeric text throws NumberFormatException,
     * and null throws NullPointerException. Spaces around the numbers are accepted, because
     * Double.parseDouble trims whitespace.
     */
    public static double distanceBetweenCoordinates(String lhs, String rhs) {
        // rhs is parsed before lhs, so when both strings are malformed the exception comes from
        // rhs. In nearestAirports, rhs is the airport's stored coordinate and lhs is the caller's
        // coordinate.
        String[] rhsArray=rhs.split(",");
        double rhsLat=Double.parseDouble(rhsArray[0]);
        double rhsLon=Double.parseDouble(rhsArray[1]);
        String[] lhsArray=lhs.split(",");
        double lhsLat=Double.parseDouble(lhsArray[0]);
        double lhsLon=Double.parseDouble(lhsArray[1]);
        // Latitude comes first and longitude second, matching the format of every airportData
        // string and of the coordinate documented on nearestAirports.
        return haversineDistance(lhsLat,lhsLon ,rhsLat, rhsLon);
    }
    /**
     * 查找该坐标周围250公里范围内的机场, 按距离排序, 最多返回5个
     * @param coordinateStr 坐标, 格式为 "纬度,经度"
     */
    public static List<HaloAirportNewInfoEnVo> nearestAirports(String coordinateStr){
        // Collects references to the shared airport objects from airports, never new ones. When
        // nothing lies within range, this list stays empty and is returned as it is.
        List<HaloAirportNewInfoEnVo> foundAirports=new ArrayList<>();
        // 先要找在指定范围内的机场列表
        for (HaloAirportNewInfoEnVo curAirport:AirportLocator.airports){
            // coordinateStr is parsed again for every airport. When airports is empty it is never
            // parsed, so a malformed coordinate throws only when at least one airport exists, and
            // then on the first one.
            double distince=distanceBetweenCoordinates(coordinateStr,curAirport.getCityLatLon());
            // Both sides are in metres. For example, a point about 28,650 m from an airport
            // passes, while one exactly 250,000 m away fails the strict less-than test.
            if (distince<searchRadiusKm*1000){
                // The distance is written only on airports inside the range; one outside keeps
                // whatever value an earlier call left on it. Because the objects are shared, a
                // later or concurrent call overwrites the distance seen through lists returned
                // earlier.
                curAirport.setDistince(distince);
                foundAirports.add(curAirport);
            }
        }
        // Prints the in-range count to standard output on every call, before sorting and trimming.
        System.out.println("-------------before sorted-------"+foundAirports.size());
        // The size check skips the sort for an empty list. Collections.sort on an empty list would
        // also leave it unchanged, so this guard changes nothing in the result.
        if (foundAirports.size()>0){
           // Orders the list by HaloAirportNewInfoEnVo's natural ordering, its compareTo.
           // Collections.sort is stable, so airports that compare equal keep their airportData
           // order, and the earlier string in the array comes first.
           Collections.sort(foundAirports);
           // Keeps only the first five after sorting. With seven in range, indexes 0 to 4 remain;
           // with five or fewer, the whole sorted list is returned.
           if (foundAirports.size()>5){
               // subList returns a view over the local ArrayList, not a new list. Adding to or
               // removing from the returned list changes that backing list, and the view still
               // holds references to the same shared airport objects.
               foundAirports=foundAirports.subList(0,5);
           }
        }

        // Printed count is the returned size, between 0 and 5.
        System.out.println("-------------sorted and max = 5-------"+foundAirports.size());
        return foundAirports;
    }
    /**
     * Turns each airportData string into an airport object and appends it to airports, without
     * clearing the list first. The text before "--" is stored unparsed as cityLatLon, so a
     * malformed coordinate in the data only surfaces later, when distanceBetweenCoordinates parses
     * it during a search.
     */
    public static void loadAirports() {
        for (String curAirportStr:airportData){
            // A "#" anywhere in the string, in the coordinates, city, code or name, skips the
            // whole entry. A null element is skipped the same way instead of throwing.
            if (curAirportStr==null|| curAirportStr.indexOf("#")!=-1){
                continue;
            }else {
                HaloAirportNewInfoEnVo airport=new HaloAirportNewInfoEnVo();
                // attrs[0] is the "lat,lon" text and attrs[1] the place fields. A negative
                // longitude's single '-' never forms "--", so the sign survives the split. A
                // string with no "--" leaves one element, and attrs[1] throws, which fails class
                // initialization when this runs from the static block. A second "--" inside the
                // name would drop everything after it.
                String[] attrs=curAirportStr.split("--");
                // placeFields holds city, code and airport name, e.g. "Birmingham", "BHM",
                // "Birmingham–Shuttlesworth International Airport". Fewer than three parts throws,
                // and text after a third "::" is dropped.
                String[] placeFields=attrs[1].split("::");
                // Fields are taken by position: index 2 is the airport name, 0 the city and 1 the
                // code. Reordering the fields in airportData would silently swap these values, and
                // no check is made.
                airport.setAirPortName(placeFields[2]);
                airport.setBelongCity(placeFields[0]);
                // The middle field is stored through setIcao exactly as written; the entries hold
                // three-character codes, one of them containing a digit, and no format check is
                // made.
                airport.setIcao(placeFields[1]);
                // Stored as the raw "lat,lon" string, including minus signs, which is exactly the
                // form distanceBetweenCoordinates splits and parses.
                airport.setCityLatLon(attrs[0]);
                // Append order follows airportData, which is also the tie order that the stable
                // sort in nearestAirports keeps.
                airports.add(airport);
            }
        }

    }


    /**
     * Registers 33 distinct Chinese weather names, each mapped to one of eight codes. No key
     * repeats, so no put replaces an earlier one. Many names share a code; for example 阴, 雾, 沙尘暴,
     * 浮尘, 扬沙, 强沙尘暴 and 霾 all give overcast.
     */
    private static void loadChineseWeatherMap() {
        weatherCodeByChinese.put("晴","sun");
        weatherCodeByChinese.put("多云","cloudy");
        weatherCodeByChinese.put("阴","overcast");
        // Each name has its own chosen code: 阵雨 gives heavyrain, 小雨 gives shower and 中雨 gives
        // lightrain. A caller therefore cannot rank rain amounts by comparing codes.
        weatherCodeByChinese.put("阵雨","heavyrain");
        weatherCodeByChinese.put("雷阵雨","lightning");
        // A compound name is a separate key: 雷阵雨 and 雷阵雨伴有冰雹 both give lightning, but each must be
        // looked up by its full text.
        weatherCodeByChinese.put("雷阵雨伴有冰雹","lightning");
        weatherCodeByChinese.put("雨夹雪","shower");
        weatherCodeByChinese.put("小雨","shower");
        weatherCodeByChinese.put("中雨","lightrain");
        weatherCodeByChinese.put("大雨","heavyrain");
        weatherCodeByChinese.put("暴雨","heavyrain");
        weatherCodeByChinese.put("大暴雨","heavyrain");
        weatherCodeByChinese.put("特大暴雨","heavyrain");
        // All five snow names, from 阵雪 through 暴雪, collapse to snow, as do the three snow
        // transitions further down.
        weatherCodeByChinese.put("阵雪","snow");
        weatherCodeByChinese.put("小雪","snow");
        weatherCodeByChinese.put("中雪","snow");
        weatherCodeByChinese.put("大雪","snow");
        weatherCodeByChinese.put("暴雪","snow");
        weatherCodeByChinese.put("雾","overcast");
        weatherCodeByChinese.put("冻雨","shower");
        weatherCodeByChinese.put("沙尘暴","overcast");
        // Transition names such as 小雨转中雨 are whole keys, not parsed into parts. A transition not
        // listed, such as 阵雨转小雨, is absent and get returns null rather than falling back to either
        // half.
        weatherCodeByChinese.put("小雨转中雨","lightning");
        weatherCodeByChinese.put("中雨转大雨","lightning");
        weatherCodeByChinese.put("大雨转暴雨","heavyrain");
        weatherCodeByChinese.put("暴雨转大暴雨","heavyrain");
        weatherCodeByChinese.put("大暴雨转特大暴雨","heavyrain");
        weatherCodeByChinese.put("小雪转中雪","snow");
        weatherCodeByChinese.put("中雪转大雪","snow");
        weatherCodeByChinese.put("大雪转暴雪","snow");
        weatherCodeByChinese.put("浮尘","overcast");
        weatherCodeByChinese.put("扬沙","overcast");
        weatherCodeByChinese.put("强沙尘暴","overcast");
        weatherCodeByChinese.put("霾","overcast");
    }

    /**
     * Registers 13 English phrases, whose AM and PM variants give the same code as the plain
     * phrase, followed by 28 Chinese names. No key repeats, so the map ends with 41 entries.
     */
    private static void loadEnglishWeatherMap() {
        weatherCodeByEnglish.put("Mostly Sunny","sun");
        weatherCodeByEnglish.put("PM Sunny","sun");
        weatherCodeByEnglish.put("AM Sunny","sun");
        weatherCodeByEnglish.put("Sunny","sun");
        // "Mostly Clear" gives cloudy while "Clear" gives sun. Keys are case-sensitive and must
        // match exactly, so "clear" or "Mostly clear" is not found.
        weatherCodeByEnglish.put("Mostly Clear","cloudy");
        weatherCodeByEnglish.put("Clear","sun");
        weatherCodeByEnglish.put("Overcast","overcast");
        // All three Showers phrases give heavyrain, and the three Thunderstorms phrases below give
        // lightning.
        weatherCodeByEnglish.put("PM Showers","heavyrain");
        weatherCodeByEnglish.put("AM Showers","heavyrain");
        weatherCodeByEnglish.put("Showers","heavyrain");
        weatherCodeByEnglish.put("Thunderstorms","lightning");
        weatherCodeByEnglish.put("PM Thunderstorms","lightning");
        weatherCodeByEnglish.put("AM Thunderstorms","lightning");
        // From here on, the keys and values repeat weatherCodeByChinese's entries from 雷阵雨伴有冰雹
        // onward. A Chinese name present in both maps therefore resolves to the same code in
        // either one.
        weatherCodeByEnglish.put("雷阵雨伴有冰雹","lightning");
        weatherCodeByEnglish.put("雨夹雪","shower");
        weatherCodeByEnglish.put("小雨","shower");
        weatherCodeByEnglish.put("中雨","lightrain");
        weatherCodeByEnglish.put("大雨","heavyrain");
        weatherCodeByEnglish.put("暴雨","heavyrain");
        weatherCodeByEnglish.put("大暴雨","heavyrain");
        weatherCodeByEnglish.put("特大暴雨","heavyrain");
        weatherCodeByEnglish.put("阵雪","snow");
        weatherCodeByEnglish.put("小雪","snow");
        weatherCodeByEnglish.put("中雪","snow");
        weatherCodeByEnglish.put("大雪","snow");
        weatherCodeByEnglish.put("暴雪","snow");
        weatherCodeByEnglish.put("雾","overcast");
        weatherCodeByEnglish.put("冻雨","shower");
        weatherCodeByEnglish.put("沙尘暴","overcast");
        // As in the Chinese map, 小雨转中雨 and 中雨转大雨 give lightning while the three heavier rain
        // transitions give heavyrain.
        weatherCodeByEnglish.put("小雨转中雨","lightning");
        weatherCodeByEnglish.put("中雨转大雨","lightning");
        weatherCodeByEnglish.put("大雨转暴雨","heavyrain");
        weatherCodeByEnglish.put("暴雨转大暴雨","heavyrain");
        weatherCodeByEnglish.put("大暴雨转特大暴雨","heavyrain");
        weatherCodeByEnglish.put("小雪转中雪","snow");
        weatherCodeByEnglish.put("中雪转大雪","snow");
        weatherCodeByEnglish.put("大雪转暴雪","snow");
        weatherCodeByEnglish.put("浮尘","overcast");
        weatherCodeByEnglish.put("扬沙","overcast");
        weatherCodeByEnglish.put("强沙尘暴","overcast");
        // 霾 is the last entry; like the other haze and dust names it gives overcast.
        weatherCodeByEnglish.put("霾","overcast");
    }
}
