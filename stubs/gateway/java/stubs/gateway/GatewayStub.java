/*
 * GatewayStub: a stand-in for the LordeNix payment gateway server, which these machines can't
 * have (the real one is not reachable from here). The tests and the example app point the library
 * at this small HTTP server instead. It listens on 127.0.0.1 only, keeps its transactions in
 * memory, and computes every answer from the request (fees from amount and method, UPI and BIN
 * checks from the id or BIN, status and receipts from the recorded transaction). It is not the
 * real gateway and knows nothing beyond the calls the library makes.
 *
 * Test rules:
 *  - sdkendpoints needs headers x-access-key / x-secret-key = ACCESS_KEY / SECRET_KEY; anything
 *    else gets 403.
 *  - A merchant is identified by its settings Token: merchantId = merchantIdFor(token). Payments
 *    must carry a merchantId and paymentToken that belong together.
 *  - Payments start Pending (3). Card, net banking and wallet answers have isRedirect = true and
 *    the page url in responseMessage. That page ends at (the library's successUrl / failureUrl)
 *    payment/success or payment/failure ?transactionId=..&orderId=.. . A card page asks for an OTP
 *    (input id "otp"); only OTP "123456" passes. UPI is settled by PUT updateStatus or by the first
 *    GET transactionStatus (the customer "approves" the collect request).
 *  - Decline: a payment whose amount ends in .13, or a card number starting 4000, ends Declined (6).
 *    Success is 16, a wrong OTP or a non-SUCCESS UPI result Failed (5).
 *  - UPI ids: name@known-handle is valid (1), name@other-handle "not able to verify" (2), anything
 *    malformed invalid (0). Known handles are the library's chips (okhdfcbank, okicici, ...).
 *  - BIN: 6 to 19 digits starting with 4, 5 or 6 is valid (12+ digits must also pass Luhn).
 *  - Known customer: email customer@example.com or phone 9876543210 (two cards and one UPI id).
 */
package stubs.gateway;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.security.spec.MGF1ParameterSpec;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class GatewayStub {
    public static final String ACCESS_KEY = "test-access-key";
    public static final String SECRET_KEY = "test-secret-key";
    public static final String KNOWN_EMAIL = "customer@example.com";
    public static final String KNOWN_PHONE = "9876543210";
    public static final String KNOWN_CUSTOMER_ID = "CUST-1001";
    public static final String OTP = "123456";
    /** RSA key size: 4096 bits let one OAEP SHA-512 block (KEY_BITS/8 - 130 bytes) hold a tender. */
    static final int KEY_BITS = 4096;

    // ProcessMethod and PaymentStatus codes from net.lordenix.payments.domain.enums
    static final int UPI = 3, NET_BANKING = 4, WALLETS = 8;
    static final int PENDING = 3, FAILED = 5, DECLINED = 6, SUCCESS = 16;
    static final String[] METHOD_NAMES = {"NotDefined", "CardNotPresent", "CardPresent", "UPI",
            "NetBanking", "Visa", "MasterCard", "Rupay", "Wallets"};
    static final String RSA_OAEP = "RSA/ECB/OAEPWithSHA-512AndMGF1Padding";
    static final long AMOUNT_LIMIT = 1_000_000L;
    static final List<String> UPI_HANDLES =
            List.of("okhdfcbank", "okicici", "yesbank", "okaxis", "paytm", "oksbi");
    static final String[][] BANKS = {{"HDFC", "HDFC Bank"}, {"ICICI", "ICICI Bank"},
            {"SBI", "State Bank of India"}, {"AXIS", "Axis Bank"}, {"KOTAK", "Kotak Mahindra Bank"},
            {"BOB", "Bank of Baroda"}, {"PNB", "Punjab National Bank"}, {"YES", "Yes Bank"},
            {"CANARA", "Canara Bank"}, {"INDUSIND", "IndusInd Bank"}};
    // id, code and name; the ids and codes are the ones util.WalletMapper knows
    static final String[][] WALLETS_LIST = {{"13", "WL007", "Amazon Pay"}, {"14", "WL008", "Mobikwik"},
            {"15", "WL003", "Freecharge"}, {"16", "WL009", "JioMoney"}, {"17", "WL006", "Airtel Money"},
            {"18", "WL004", "Ola Money"}, {"19", "WL005", "PhonePe"}, {"20", "WL002", "Paytm Wallet"}};
    // saved accounts of the known customer: id, card number or UPI id, expiry, accountToken
    static final String[][] SAVED = {{"ACC-1001", "4111111111111111", "12/30", "tok_card_1001"},
            {"ACC-1002", "5555555555554444", "08/29", "tok_card_1002"},
            {"ACC-1003", "customer@okhdfcbank", "", "tok_upi_1003"}};
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String resourceKey;
    private final KeyPair keys;
    private final String publicKey; // Base64 of the PKCS#1 RSAPublicKey DER, as the client expects
    private final Map<String, Txn> txns = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong();

    /** One recorded payment. paymentId and transactionId are the same value. */
    static final class Txn {
        String id, merchantId, orderId, date, reference = "", customerRef = "", accountId = "";
        int method, status = PENDING, operationType, origin, sourceType, tax, discount;
        BigDecimal amount, fee;
        String card = "", brand = "", expiry = "", holder = "", upi = "", bank = "", wallet = "";
        String title = "", first = "", middle = "", last = "", phone = "", email = "";
        JsonObject custom = new JsonObject();
        boolean declinedByRule;
        String reasonCode = "", reasonMessage = "", authCode = "";

        double total() { return amount.add(fee).doubleValue(); }
        boolean isCard() { return method != UPI && method != NET_BANKING && method != WALLETS; }
    }

    /** A 4xx answer with the gateway's error body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String key, field, text;
        Fail(int status, String key, String field, String text) {
            this.status = status; this.key = key; this.field = field; this.text = text;
        }
    }

    public GatewayStub(int port) throws IOException {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(KEY_BITS);
            keys = gen.generateKeyPair();
            byte[] pkcs1 = SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded())
                    .parsePublicKey().getEncoded();
            publicKey = Base64.getEncoder().encodeToString(pkcs1);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        resourceKey = sha256(ACCESS_KEY + ":" + publicKey).substring(0, 32);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static GatewayStub start(int port) throws IOException {
        GatewayStub stub = new GatewayStub(port);
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        GatewayStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(stub.baseUrl());
    }

    /** The merchant id this gateway gives the merchant owning a settings token. */
    public static String merchantIdFor(String token) {
        return "MID" + sha256(token).substring(0, 10).toUpperCase();
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                route(ex, method, p, q, body);
            } catch (Fail f) {
                Map<String, Object> err = map("message", f.key, "description", f.text, "errors",
                        f.field == null ? List.of() : List.of(map("field", f.field, "message", f.key, "description", f.text)));
                json(ex, f.status, err);
            } catch (RuntimeException e) { // malformed JSON, numbers and the like
                json(ex, 400, map("message", "Key_InvalidRequestData", "description",
                        "Please recheck filled details. (" + e + ")", "errors", List.of()));
            }
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String m, String[] p, Map<String, String> q, String body)
            throws IOException {
        String path = String.join("/", p);
        if (p.length >= 3 && p[0].equals("merchants")) { // merchants/{merchantId}/... with ids as *
            p[1] = "*";
            if (p.length > 3) p[3] = "*";
        } else if (p.length == 3 && p[0].equals("payment") && p[1].equals("page") || p.length == 2 && p[0].equals("resources")) {
            p[p.length - 1] = "*";
        }
        String[] ids = path.split("/");
        switch (m + " " + String.join("/", p)) {
            case "GET sdkendpoints" -> json(ex, 200, sdkEndpoints(ex));
            case "POST settings" -> json(ex, 200, settings(parse(body)));
            case "POST merchants/*/conveniencefee" -> json(ex, 200, convenienceFee(q.get("processMethod"), parse(body)));
            case "GET merchants/*/subprocessmethods" -> json(ex, 200, subProcessMethods(q.get("processMethod")));
            case "POST merchants/*/customeraccountdetails" -> json(ex, 200, customerAccounts(parse(body)));
            case "GET merchants/*/upi/*/validate" -> json(ex, 200, map("status", upiStatus(ids[3]), "upiId", ids[3]));
            case "GET merchants/*/transactions/*" -> json(ex, 200, transactionStatus(ids[1], ids[3]));
            case "POST payments" -> json(ex, 200, payment(parse(body)));
            case "POST payments/receipt" -> json(ex, 200, receipt(parse(body)));
            case "PUT payments/upi/status" -> json(ex, 200, updateUpiStatus(parse(body)));
            // GET ?binNumber= (cardBinLookup) or POST {merchantId, cardNumber} (validateCardBin)
            case "GET binlookup" -> json(ex, 200, binCheck(q.getOrDefault("binNumber", "")));
            case "POST cardbinlookup" -> json(ex, 200, binCheck(str(parse(body), "cardNumber")));
            case "GET payment/page/*", "POST payment/page/*" -> paymentPage(ex, m, ids[2], form(body));
            case "GET resources/*" -> {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, PNG.length);
                ex.getResponseBody().write(PNG);
            }
            default -> throw new Fail(404, "Key_NotFound", null, "No " + m + " /" + path + " on the gateway stub.");
        }
    }

    // ---------------------------------------------------------------- calls

    private Object sdkEndpoints(HttpExchange ex) {
        String a = ex.getRequestHeaders().getFirst("x-access-key");
        String s = ex.getRequestHeaders().getFirst("x-secret-key");
        if (!ACCESS_KEY.equals(a) || !SECRET_KEY.equals(s))
            throw new Fail(403, "Unauthorized", null, "Invalid x-access-key or x-secret-key.");
        String b = baseUrl();
        Map<String, Object> urls = map("baseUrl", b, "settings", b + "settings",
                "convenienceFee", b + "merchants/%s/conveniencefee", "payments", b + "payments",
                "paymentReceipt", b + "payments/receipt", "subProcessMethods", b + "merchants/%s/subprocessmethods",
                "validateUPI", b + "merchants/%s/upi/%s/validate", "updateStatus", b + "payments/upi/status",
                "transactionStatus", b + "merchants/%s/transactions/%s", "binLookup", b + "binlookup",
                "generatePaymentWidgetToken", b + "paymentwidget/token", "paymentWidget", b + "paymentwidget",
                "s3BucketUrl", b + "resources/", "successUrl", List.of(b + "payment/success"),
                "failureUrl", List.of(b + "payment/failure"), "cardBinLookup", b + "cardbinlookup");
        return map("sdkVersion", map("maxVersion", "1.2.0", "minVersion", "1.0.0", "minOSVersion", "21"),
                "keys", map("payment", map("tokenTransformation", RSA_OAEP, "paymentAlgo", "RSA",
                        "paymentTransformation", RSA_OAEP), "resourceKey", map("stringKey", resourceKey)),
                "urls", urls);
    }

    private Object settings(JsonObject r) {
        String token = str(r, "Token");
        int formType = integer(r, "PaymentFormType", -1);
        if (token.isBlank()) throw fail("Key_InvalidMerchant", "Token", "Merchant billpay form not configured.");
        if (formType < 0 || formType > 4) throw fail("Key_InvalidRequestData", "PaymentFormType", "Unknown payment form type.");
        String mid = merchantIdFor(token), logo = baseUrl() + "resources/logo.png";
        Map<String, Object> merchant = map("name", "Stub Merchant " + mid.substring(3, 7), "token", token,
                "email", "support@merchant.example", "phone", "1800123456",
                "address", map("addressLine1", "1 MG Road", "addressLine2", "", "city", "Bengaluru",
                        "state", "Karnataka", "country", 6, "postalCode", "560001", "timeZone", "Asia/Kolkata"),
                "styleUrl", "", "colorTheme", "#235EA2", "terms", "", "logo", logo, "timeZoneEnum", 330,
                "providerName", "GatewayStub", "merchantId", mid, "key", publicKey);
        List<Object> methods = List.of(allowed(mid, 1, "", true), allowed(mid, UPI, "", true),
                allowed(mid, NET_BANKING, ids(BANKS), false), allowed(mid, WALLETS, ids(WALLETS_LIST), false));
        // Primary field keys are the ones the library's customer form maps to the request.
        String primary = GSON.toJson(List.of(field(mid, "first-name", "First Name", 1, true, null, 1, 50),
                field(mid, "last-name", "Last Name", 1, true, null, 1, 50),
                field(mid, "email", "Email", 6, true, null, 5, 100),
                field(mid, "mobile-number", "Mobile Number", 5, true, null, 10, 10)));
        String additional = GSON.toJson(List.of(field(mid, "invoiceNumber", "Invoice Number", 1, false, null, 0, 30),
                field(mid, "purpose", "Purpose", 4, false, "Tuition,Donation,Other", "", "")));
        Map<String, Object> form = map("id", "PFC-" + mid, "merchantId", mid, "configurationName", "Default",
                "title", "Pay " + merchant.get("name"), "additionFields", additional, "primaryFields", primary,
                "paymentFormType", formType, "isDefault", true, "colorScheme", "#235EA2",
                "processMethods", "1,3,4,8", "paymentButtonLabel", "Pay", "footNote", "", "logo", logo);
        Map<String, Object> india = map("countryId", 6, "id", 6, "name", "India", "dateFormat", "dd/MM/yyyy",
                "zipcodeFormat", "######", "zipcodeValidationRegex", "^[1-9][0-9]{5}$", "culture", "en-IN",
                "symbol", "₹", "dateTimeFormat", "dd/MM/yyyy HH:mm:ss", "phoneNumberFormat", "##########",
                "currencySymbolWord", "Rupees", "currencyPrecisionWord", "Paise", "timeZone", 330,
                "transactionAmountlimit", AMOUNT_LIMIT, "phoneNumberDisplayRegex", "(\\d{5})(\\d{5})",
                "phoneNumberDisplayReplacer", "$1 $2", "fileUploadSize", 5, "fileNameLength", 100,
                "fileUploadSizeInBytes", 5 * 1024 * 1024, "allowedFileUploadExtension", ".pdf,.jpg,.png",
                "nodeCurrencyFormat", "en-IN", "currencyPrecisionInDigits", 2, "currencyFormat", "#,##,##0.00",
                "zipcodeValidation", true, "countryCode", "IN", "timeFormat", "HH:mm:ss",
                "currencySymbolIcon", "₹", "currencyCulture", "en-IN", "thousandsSeparator", ",");
        return map("merchant", merchant, "allowedProcessMethods", methods, "paymentLinkDetails", "",
                "paymentFormConfiguration", List.of(form), "customerAccountData", List.of(), "countryStaticData", india);
    }

    private static Object allowed(String mid, int method, String sub, boolean tokens) {
        return map("id", mid + "-" + method, "processMethod", method, "subProcessMethods", sub, "tokenzationSupport", tokens);
    }

    private static Object field(String mid, String key, String name, int type, boolean required,
                                String values, Object min, Object max) {
        return map("Key", key, "Value", "", "DisplayName", name, "Config", map("fieldId", mid + "-" + key,
                "displayName", name, "defaultValue", "", "fieldValues", values, "fieldDescription", "Enter " + name,
                "fieldType", type, "merchantId", mid, "partnerId", "", "targetType", 1, "isRequired", required,
                "isUnique", false, "minValue", min, "maxValue", max, "capturedBy", 1));
    }

    private Object convenienceFee(String processMethod, JsonObject r) {
        int method = method(processMethod);
        BigDecimal amount = amount(str(r, "amount"));
        BigDecimal[] rate = rate(method);
        return map("displayName", "Convenience Fee", "description", rate[0].toPlainString() + "% + ₹"
                + rate[1].toPlainString() + " on " + METHOD_NAMES[method] + " payments",
                "convenienceFee", fee(method, amount).doubleValue());
    }

    /** Percentage and fixed part of the convenience fee for a process method. */
    static BigDecimal[] rate(int method) {
        return switch (method) {
            case UPI -> new BigDecimal[]{new BigDecimal("0.50"), new BigDecimal("0.00")};
            case NET_BANKING -> new BigDecimal[]{new BigDecimal("1.20"), new BigDecimal("5.00")};
            case WALLETS -> new BigDecimal[]{new BigDecimal("1.50"), new BigDecimal("2.00")};
            default -> new BigDecimal[]{new BigDecimal("1.80"), new BigDecimal("0.00")}; // cards
        };
    }

    static BigDecimal fee(int method, BigDecimal amount) {
        BigDecimal[] r = rate(method);
        return amount.multiply(r[0]).divide(new BigDecimal(100)).add(r[1]).setScale(2, RoundingMode.HALF_UP);
    }

    private Object subProcessMethods(String processMethod) {
        List<Object> out = new ArrayList<>();
        int only = processMethod == null || processMethod.isBlank() ? 0 : method(processMethod);
        if (only == 0 || only == NET_BANKING) out.add(map("processMethod", NET_BANKING, "subProcessMethod", subs(BANKS)));
        if (only == 0 || only == WALLETS) out.add(map("processMethod", WALLETS, "subProcessMethod", subs(WALLETS_LIST)));
        return out;
    }

    private static List<Object> subs(String[][] rows) {
        List<Object> out = new ArrayList<>();
        for (String[] row : rows) out.add(map("id", row[0], "subProcessMethodName", row[row.length - 1]));
        return out;
    }

    /** UpiValidationStatus: 1 valid, 2 not able to verify, 0 invalid. */
    static int upiStatus(String upiId) {
        if (upiId == null || !upiId.matches("[A-Za-z0-9._-]{3,}@[A-Za-z]{2,}")) return 0;
        return UPI_HANDLES.contains(upiId.substring(upiId.indexOf('@') + 1).toLowerCase()) ? 1 : 2;
    }

    static boolean binValid(String digits) {
        return digits.matches("[456]\\d{5,18}") && (digits.length() < 12 || luhn(digits));
    }

    static String brand(String d) {
        if (d.startsWith("4")) return "VISA";
        if (d.matches("5[1-5].*")) return "MASTERCARD";
        if (d.startsWith("60") || d.startsWith("65") || d.startsWith("508")) return "Rupay";
        return "Maestro";
    }

    private Object binCheck(String number) {
        String d = number.replaceAll("[\\s-]", "");
        boolean ok = binValid(d);
        String brand = ok ? brand(d) : "";
        String type = !ok ? "" : brand.equals("Rupay") || brand.equals("Maestro") || (d.charAt(5) - '0') % 2 == 0 ? "DEBIT" : "CREDIT";
        String[] bank = ok ? BANKS[Integer.parseInt(d.substring(0, 6)) % BANKS.length] : new String[]{"", ""};
        return map("cardBrand", brand, "cardCategory", ok ? "Consumer" : "", "cardType", type,
                "country", ok ? "India" : "", "countryCode", ok ? "IN" : "", "currencyCode", ok ? "INR" : "",
                "errorMessage", ok ? "" : "Provided card is not supported by system. Please try with another card.",
                "isValid", ok, "issuePhone", "", "issuer", bank[1],
                "issuerWebsite", ok ? "https://www." + bank[0].toLowerCase() + ".bank.example" : "");
    }

    private Object customerAccounts(JsonObject r) {
        String email = str(r, "email").trim(), phone = str(r, "phone").replaceAll("\\D", "");
        boolean known = email.equalsIgnoreCase(KNOWN_EMAIL) || phone.endsWith(KNOWN_PHONE);
        List<Object> accounts = new ArrayList<>();
        if (known) for (String[] s : SAVED) accounts.add(savedAccount(s));
        return map("customerId", known ? KNOWN_CUSTOMER_ID : "", "customerAccounts", accounts);
    }

    private static Object savedAccount(String[] s) {
        boolean upi = s[1].contains("@");
        String brand = upi ? "" : brand(s[1]);
        String[] bank = upi ? BANKS[0] : BANKS[Integer.parseInt(s[1].substring(0, 6)) % BANKS.length];
        return map("id", s[0], "customerId", KNOWN_CUSTOMER_ID, "accountHolderName", "Test Customer",
                "isCreditCard", !upi && brand.equals("VISA"), "channelType", upi ? UPI : 1,
                "cardNumber", upi ? "" : mask(s[1]), "maskedCardNumber", upi ? "" : mask(s[1]), "cardExpiry", s[2],
                "cardType", brand, "accountNumber", "", "maskedAccountNumber", "", "routingNumber", "",
                "nameOnCheck", "", "accountCategory", "", "bankName", upi ? "" : bank[1], "isDefault", s[0].equals(SAVED[0][0]),
                "isCheckingAccount", false, "ssn", "", "drivingLicense", "", "zipCode", "560001", "driverLicenseState", "",
                "isActive", true, "accountToken", s[3],
                "address", map("addressLine1", "1 MG Road", "addressLine2", "", "city", "Bengaluru", "state", "Karnataka",
                        "country", "India", "postalCode", "560001", "timeZone", "Asia/Kolkata"),
                "name", map("title", "", "firstName", "Test", "middleName", "", "lastName", "Customer"),
                "companyName", "", "email", KNOWN_EMAIL, "phone", KNOWN_PHONE, "statusCode", 0, "errorMessage", "",
                "isUPIId", upi, "upiId", upi ? s[1] : null, "providerToken", s[3], "providerResponse", "",
                "providerName", "GatewayStub", "cardCategory", upi ? 0 : 1, "cardBankName", upi ? "" : bank[1],
                "cardBankCode", upi ? "" : bank[0]);
    }

    private Object payment(JsonObject r) {
        String mid = str(r, "merchantId");
        if (mid.isEmpty() || !mid.equals(merchantIdFor(str(r, "paymentToken"))))
            throw fail("Key_InvalidMerchant", "merchantId", "merchantId and paymentToken do not belong together.");
        Txn x = new Txn();
        x.merchantId = mid;
        x.orderId = str(r, "orderId");
        if (x.orderId.isBlank()) throw fail("Key_InvalidOrder", "orderId", "Configuration issue. (E00011)");
        x.method = integer(r, "processMethod", 0);
        if (x.method < 1 || x.method > 8) throw fail("Key_InvalidPaymentMethod", "processMethod", "Configuration issue.");
        x.operationType = integer(r, "operationType", 0);
        x.origin = integer(r, "transactionOrigin", 0);
        x.sourceType = integer(r, "sourceType", 0);
        x.reference = str(r, "ReferenceNumber");
        x.customerRef = str(r, "referenceCustomerId");
        x.accountId = str(r, "customerAccountId");
        if (r.get("customFields") instanceof JsonObject c) x.custom = c;
        JsonObject bc = r.get("billingContact") instanceof JsonObject o ? o : new JsonObject();
        JsonObject name = bc.get("name") instanceof JsonObject o ? o : new JsonObject();
        x.title = str(name, "title"); x.first = str(name, "firstName");
        x.middle = str(name, "middleName"); x.last = str(name, "lastName");
        x.phone = str(bc, "phone"); x.email = str(bc, "email");

        JsonObject t = tender(str(r, "encryptedTenderInfo"));
        x.amount = amount(str(t, "amount"));
        if (x.amount.compareTo(BigDecimal.valueOf(AMOUNT_LIMIT)) > 0)
            throw fail("Key_MaximumTransactionAmountExceedsTheLimitForMerchant", "amount",
                    "Maximum transaction amount exceeded the limit for merchant.");
        x.tax = integer(t, "taxAmount", 0);
        x.discount = integer(t, "discountAmount", 0);
        x.fee = fee(x.method, x.amount);
        String[] saved = saved(str(t, "accountToken"), x.accountId);
        if (x.method == UPI) {
            x.upi = saved != null ? saved[1] : str(t, "upiId").trim();
            if (upiStatus(x.upi) == 0) throw fail("Key_InvalidUPIID", "upiId", "Entered UPI ID is incorrect.");
        } else if (x.method == NET_BANKING) {
            String code = str(t, "PaymentCode");
            x.bank = Arrays.stream(BANKS).filter(b -> b[0].equalsIgnoreCase(code)).map(b -> b[1]).findFirst()
                    .orElseThrow(() -> fail("Key_InvalidBankCode", "PaymentCode", "Selected bank is invalid. Select another bank."));
        } else if (x.method == WALLETS) {
            String w = str(t, "walletProvider");
            x.wallet = Arrays.stream(WALLETS_LIST).filter(v -> v[0].equals(w) || v[1].equalsIgnoreCase(w)).map(v -> v[2])
                    .findFirst().orElseThrow(() -> fail("Key_InvalidPaymentMethod", "walletProvider", "Unknown wallet."));
        } else {
            card(x, t, saved);
        }
        x.declinedByRule = x.amount.remainder(BigDecimal.ONE).compareTo(new BigDecimal("0.13")) == 0
                || x.card.startsWith("4000");
        x.id = String.format("TXN%010d", seq.incrementAndGet());
        x.date = LocalDateTime.now(ZoneId.of("Asia/Kolkata")).format(DATE);
        txns.put(x.id, x);

        boolean redirect = x.method != UPI;
        String url = redirect ? baseUrl() + "payment/page/" + x.id : "";
        return map("orderId", x.orderId, "orderAmount", x.amount.doubleValue(), "transactionStatus", x.status,
                "isError", false, "responseCode", "09",
                "responseMessage", redirect ? url : "Approve the collect request sent to " + x.upi + ".",
                "paymentId", x.id, "approvalCode", "", "paymentMode", METHOD_NAMES[x.method],
                "transactionTime", x.date, "isRedirect", redirect);
    }

    /** Card checks: a saved card (by accountToken or customerAccountId) or a new card number. */
    private static void card(Txn x, JsonObject t, String[] saved) {
        String cvv = str(t, "cvv");
        if (saved != null && !saved[1].contains("@")) {
            x.card = saved[1];
            x.expiry = saved[2];
            x.holder = "Test Customer";
        } else {
            x.card = str(t, "cardNumber").replaceAll("[\\s-]", "");
            if (!x.card.matches("\\d{12,19}") || !luhn(x.card) || !binValid(x.card))
                throw fail("Key_InvalidCardData", "cardNumber", "Entered card data is incorrect.");
            String mm = str(t, "expiryMonth"), yy = str(t, "expiryYear");
            if (!mm.matches("\\d{1,2}") || !yy.matches("\\d{2}|\\d{4}") || Integer.parseInt(mm) < 1 || Integer.parseInt(mm) > 12
                    || YearMonth.of(Integer.parseInt(yy) + (yy.length() == 2 ? 2000 : 0), Integer.parseInt(mm))
                    .isBefore(YearMonth.now()))
                throw fail("Key_InvalidCardData", "expiryMonth", "Card expiry is invalid or in the past.");
            x.expiry = String.format("%02d/%s", Integer.parseInt(mm), yy.substring(yy.length() - 2));
            x.holder = str(t, "cardHolderName");
        }
        if (!cvv.matches("\\d{3,4}")) throw fail("Key_InvalidCardData", "cvv", "Entered card data is incorrect.");
        x.brand = brand(x.card);
    }

    private static String[] saved(String accountToken, String accountId) {
        for (String[] s : SAVED)
            if ((!accountToken.isEmpty() && s[3].equals(accountToken)) || (!accountId.isEmpty() && s[0].equals(accountId)))
                return s;
        return null;
    }

    /** The tender info: one RSA block, as encryptWithPublicKey makes it. */
    private JsonObject tender(String enc) {
        try {
            byte[] plain = decrypt(Base64.getMimeDecoder().decode(enc.trim()));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw fail("Key_InvalidRequestData", "encryptedTenderInfo", "Tender info could not be decrypted.");
        }
    }

    /** OAEP with SHA-512; MGF1 with SHA-512 (BouncyCastle, Conscrypt) or SHA-1 (the JDK's default). */
    private byte[] decrypt(byte[] block) throws GeneralSecurityException {
        GeneralSecurityException last = null;
        for (MGF1ParameterSpec mgf : List.of(MGF1ParameterSpec.SHA512, MGF1ParameterSpec.SHA1)) {
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/OAEPPadding");
                c.init(Cipher.DECRYPT_MODE, keys.getPrivate(),
                        new OAEPParameterSpec("SHA-512", "MGF1", mgf, PSource.PSpecified.DEFAULT));
                return c.doFinal(block);
            } catch (GeneralSecurityException e) {
                last = e;
            }
        }
        throw last;
    }

    /** Moves a pending transaction to its final status: approved ones are still subject to the decline rule. */
    private static void settle(Txn x, boolean approved, String failCode, String failText) {
        synchronized (x) {
            if (x.status != PENDING) return;
            if (!approved) {
                x.status = FAILED; x.reasonCode = failCode; x.reasonMessage = failText;
            } else if (x.declinedByRule) {
                x.status = DECLINED; x.reasonCode = "05";
                x.reasonMessage = "Declined by issuer (test rule: amount ending .13 or card starting 4000).";
            } else {
                x.status = SUCCESS; x.reasonCode = "00"; x.reasonMessage = "Approved";
                x.authCode = String.format("%06d", Math.floorMod(x.id.hashCode() * 31 + x.orderId.hashCode(), 1_000_000));
            }
        }
    }

    private String resultUrl(Txn x) {
        return baseUrl() + (x.status == SUCCESS ? "payment/success" : "payment/failure") + "?transactionId=" + x.id
                + "&orderId=" + URLEncoder.encode(x.orderId, StandardCharsets.UTF_8);
    }

    /** The page the library opens in its WebView: an OTP form for cards, a bank/wallet hop otherwise. */
    private void paymentPage(HttpExchange ex, String m, String id, Map<String, String> form) throws IOException {
        Txn x = txns.get(id);
        if (x == null) { html(ex, 404, "<p>Unknown transaction " + esc(id) + "</p>"); return; }
        if (x.isCard()) {
            if (m.equals("POST")) settle(x, form.getOrDefault("otp", "").trim().equals(OTP), "N7", "Incorrect OTP entered.");
            if (x.status == PENDING) {
                html(ex, 200, "<h3>Verify payment of ₹" + total(x) + " to order " + esc(x.orderId) + "</h3>"
                        + "<p>Card " + mask(x.card) + ". Enter the OTP sent to your phone (test OTP: " + OTP + ").</p>"
                        + "<form method=\"post\" action=\"" + baseUrl() + "payment/page/" + x.id + "\">"
                        + "<input id=\"otp\" name=\"otp\" type=\"text\" inputmode=\"numeric\" maxlength=\"6\" autofocus>"
                        + "<button id=\"submit\" type=\"submit\">Submit</button></form>");
                return;
            }
        } else {
            settle(x, true, "", ""); // net banking / wallet: the customer "logs in" and pays
        }
        String to = resultUrl(x);
        if (m.equals("POST")) {
            ex.getResponseHeaders().set("Location", to);
            ex.sendResponseHeaders(303, -1);
            return;
        }
        html(ex, 200, "<meta http-equiv=\"refresh\" content=\"0;url=" + to + "\"><p>Paying ₹" + total(x)
                + " with " + esc(x.bank + x.wallet + x.upi + mask(x.card)) + "... <a href=\"" + to + "\">continue</a></p>");
    }

    private Txn txn(String id, String mid, String field) {
        Txn x = txns.get(id == null ? "" : id);
        if (x == null || !x.merchantId.equals(mid)) throw fail("Key_InvalidRequestData", field, "Unknown transaction.");
        return x;
    }

    private Object transactionStatus(String mid, String id) {
        Txn x = txn(id, mid, "transactionId");
        // A UPI collect request counts as approved by the customer once its status is asked for.
        if (x.method == UPI) settle(x, true, "", "");
        synchronized (x) {
            Map<String, Object> tender = map("accountHolderName", x.holder, "accountToken", "", "amount", x.amount.doubleValue(),
                    "bankName", x.bank, "captureAmount", x.total(), "cardExpiry", x.expiry, "cardHolderName", x.holder,
                    "cardType", x.brand, "convenienceFee", x.fee.doubleValue(), "createAccountToken", false,
                    "discountAmount", x.discount, "maskAccount", maskAccount(x), "maskCardNumber", mask(x.card),
                    "taxAmount", x.tax, "tipAmount", 0, "upiId", x.upi, "walletProvider", x.wallet);
            Map<String, Object> result = map("additionResultData", "", "additionResultData2", "",
                    "processorAuthCode", x.authCode, "reasonCode", x.reasonCode, "reasonMessage", x.reasonMessage,
                    "success", x.status == SUCCESS, "traceNumber", trace(x), "verification1Code", "",
                    "verification2Code", "", "verificationStatus", x.status == SUCCESS);
            return map("additionalFields", "", "allowDuplicates", false, "billingContact", billing(x, "Asia/Kolkata"),
                    "channelType", 0, "convenienceFeeDisplayName", "Convenience Fee", "customFieldsValues", x.custom,
                    "customerAccountId", x.accountId, "installmentCount", "", "installmentNumber", "", "invoiceId", "",
                    "invoiceNo", "", "ipAddress", "127.0.0.1", "isConvenienceFeeEnable", true, "isDebit", false,
                    "isOffline", false, "level", 0, "merchantId", x.merchantId, "operationType", x.operationType,
                    "orderId", x.orderId, "partnerId", "", "paymentId", x.id, "paymentLinkId", "", "poNo", "",
                    "preAuthCode", "", "processMethod", x.method, "processorName", "GatewayStub", "recurringId", "",
                    "referenceCustomerId", x.customerRef, "referenceNo", x.reference, "referenceTransactionId", "",
                    "remarks", "", "sentFailedNotification", false, "sentSuccessNotification", false,
                    "shippingContact", "", "sourceEntityNo", "", "sourceEntityType", x.sourceType, "tenderInfo", tender,
                    "terminalId", "", "traceNumber", trace(x), "trainingMode", true, "transactionCode", x.reasonCode,
                    "transactionDate", x.date, "transactionId", x.id, "transactionOrigin", x.origin,
                    "transactionResult", result, "transactionStatus", x.status, "uniqueId", x.id, "verificationEnabled", false);
        }
    }

    private Object updateUpiStatus(JsonObject r) {
        Txn x = txn(str(r, "paymentId"), str(r, "merchantId"), "paymentId");
        if (x.method != UPI) throw fail("Key_InvalidOperation", "paymentId", "Invalid operation.");
        String result = r.has("paymentResult") ? str(r, "paymentResult") : "SUCCESS";
        settle(x, result.equalsIgnoreCase("SUCCESS"), "U30", "UPI payment not completed (" + result + ").");
        return map("responseUrl", resultUrl(x));
    }

    private Object receipt(JsonObject r) {
        Txn x = txn(str(r, "TransactionId"), merchantIdFor(str(r, "Token")), "TransactionId");
        synchronized (x) {
            Map<String, Object> tender = map("maskAccount", maskAccount(x), "accountHolderName", x.holder,
                    "cardType", x.brand, "captureAmount", x.total(), "amount", x.amount.doubleValue(), "tipAmount", 0,
                    "convenienceFee", x.fee.doubleValue(), "taxAmount", x.tax, "taxPercent", 0, "discountPercent", 0,
                    "discountAmount", x.discount, "taxAfterDiscount", "", "adjustmentValue", "", "adjustmentAmount", "",
                    "adjustmentDescriptorMessage", "", "bankName", x.bank, "upiId", x.upi, "walletProvider", x.wallet,
                    "commission", 0, "adjustmentDisplayName", "");
            return map("transactionId", x.id, "transactionDate", x.date, "invoiceNo", "", "poNo", "",
                    "referenceNo", x.reference, "remarks", "", "transactionStatus", x.status, "channelType", 0,
                    "processMethod", x.method, "billingContact", billing(x, ""), "mid", x.merchantId,
                    "supportEmail", "support@merchant.example", "supportPhone", "1800123456", "tenderInfo", tender,
                    "result", map("authCode", x.authCode, "traceNumber", trace(x)), "isConvenienceFeeEnable", true,
                    "convenienceFeeDisplayName", "Convenience Fee", "reasonCode", x.reasonCode,
                    "reasonMessage", x.reasonMessage);
        }
    }

    private static Object billing(Txn x, String timeZone) {
        return map("name", map("title", x.title, "firstName", x.first, "middleName", x.middle, "lastName", x.last),
                "companyName", "", "department", "", "phone", x.phone, "alternatePhone", "", "mobile", x.phone,
                "email", x.email, "url", "", "address", map("addressLine1", "", "addressLine2", "", "city", "",
                        "state", "", "country", "India", "postalCode", "", "timeZone", timeZone));
    }

    // ---------------------------------------------------------------- helpers

    static String total(Txn x) { return x.amount.add(x.fee).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String trace(Txn x) { return x.status == PENDING ? "" : "TR" + x.id.substring(3); }

    static String maskAccount(Txn x) { return x.isCard() ? mask(x.card) : x.upi + x.bank + x.wallet; }

    static String mask(String card) {
        return card.length() < 10 ? card : card.substring(0, 6) + "X".repeat(card.length() - 10) + card.substring(card.length() - 4);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** A process method from its code ("3") or its ProcessMethod name ("UPI"). */
    static int method(String s) {
        String v = s == null ? "" : s.trim();
        for (int i = 1; i < METHOD_NAMES.length; i++)
            if (v.equals(String.valueOf(i)) || v.equalsIgnoreCase(METHOD_NAMES[i])) return i;
        throw fail("Key_InvalidPaymentMethod", "processMethod", "Configuration issue.");
    }

    static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            if (a.signum() > 0 && a.stripTrailingZeros().scale() <= 2) return a;
        } catch (NumberFormatException ignored) {
        }
        throw fail("Key_InvalidAmount", "amount", "Transaction amount is not valid.");
    }

    static String ids(String[][] rows) {
        return String.join(",", Arrays.stream(rows).map(r -> r[0]).toList());
    }

    static Fail fail(String key, String field, String text) { return new Fail(400, key, field, text); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonObject parse(String body) {
        JsonElement e = JsonParser.parseString(body.isBlank() ? "{}" : body);
        if (!e.isJsonObject()) throw fail("Key_InvalidRequestData", null, "Expected a JSON object.");
        return e.getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String key, int missing) {
        String s = str(o, key);
        return s.isBlank() ? missing : new BigDecimal(s).intValue();
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isBlank()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    static void html(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Gateway stub</title></head><body>"
                + body + "</body></html>");
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
