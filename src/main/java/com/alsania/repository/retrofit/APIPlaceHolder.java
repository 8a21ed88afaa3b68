/*
 * Declares the server calls as a Retrofit interface: each method builds a Call that does nothing
 * until execute or enqueue, and each reply arrives as a raw Gson JsonElement for the caller to
 * pick apart. Form POSTs send @Field values as a URL-encoded body under the annotation's key, not
 * the Java parameter name, and ints go out as decimal text. Relative paths resolve against the
 * base URL, which must end with a slash for the name to be appended. The @Url methods ignore that
 * base.
 */
package com.alsania.repository.retrofit;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The school web service methods, posted as forms to the .asmx base URL of RetrofitApp. The
 * method and parameter names follow the ones the app already calls by URL (GetHomework,
 * GetFeeDueAcademicyear, ChangePassword, SchoolCode, StudentId, ClassId, Acyear, …).
 */
public interface APIPlaceHolder {

    // ********** start-up, login, credentials **********

    @FormUrlEncoded
    @POST("GetMobileServiceURL")
    Call<JsonElement> getServiceURL(@Field("SchoolCode") String schoolCode);

    /**
     * Username and Password go out as form fields in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("Login")
    Call<JsonElement> loginResponse(@Field("SchoolCode") String schoolCode, @Field("Username") String username,
                                    @Field("Password") String password);

    /**
     * MobileNo is sent as text, so any leading zero reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST("GetStudentDetailsByMobile")
    Call<JsonElement> studentDetailsResponse(@Field("SchoolCode") String schoolCode, @Field("MobileNo") String mobileNo);

    /**
     * The Java parameter standardId is posted under the key ClassId; studentId, standardId and
     * isNewRegister are ints and go out as decimal strings, e.g. 42 becomes "42".
     */
    @FormUrlEncoded
    @POST("GenerateOTP")
    Call<JsonElement> studentOTPResponse(@Field("SchoolCode") String schoolCode, @Field("MobileNo") String mobileNo,
                                         @Field("AdmissionNo") String admissionNo, @Field("StudentName") String studentName,
                                         @Field("StudentId") int studentId, @Field("ClassId") int standardId,
                                         @Field("ClassName") String studentClass, @Field("IsNewRegister") int isNewRegister);

    /**
     * Same IsNewRegister int flag as GenerateOTP, here beside the new password; StudentId is an
     * int here but a String in most other calls.
     */
    @FormUrlEncoded
    @POST("SetNewPassword")
    Call<JsonElement> changePassword(@Field("SchoolCode") String schoolCode, @Field("StudentId") int studentId,
                                     @Field("Username") String username, @Field("Password") String password,
                                     @Field("IsNewRegister") int isNewRegister);

    /**
     * Parameter names differ from the keys: status is posted as RoleId and scheme as
     * MobilePasswordUpdate, and only the keys reach the server.
     */
    @FormUrlEncoded
    @POST("ChangePassword")
    Call<JsonElement> getChangePasswordRequest(@Field("SchoolCode") String schoolCode, @Field("UserId") String userId,
                                               @Field("Password") String password, @Field("RoleId") String status,
                                               @Field("MobilePasswordUpdate") String scheme);

    // ********** fees and payment **********

    @FormUrlEncoded
    @POST("GetFeeDueAcademicyear")
    Call<JsonElement> getFeeDueAcademicYear(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId);

    /**
     * Adds Acyear to the StudentId pair used by the fee-due call.
     */
    @FormUrlEncoded
    @POST("GetAcademicYearClassId")
    Call<JsonElement> getAcYearClassId(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                       @Field("Acyear") String academicYear);

    /**
     * Shares its four fields with GetAcademicyearFeeDetails and GetPaymentGatewayDetails; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("GetAcademicyearFeeDetailsOnlinePayment")
    Call<JsonElement> getACYearFeeDetailsOnlinePayment(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                                       @Field("Acyear") String academicYear, @Field("ClassId") String classId);

    @FormUrlEncoded
    @POST("GetAcademicyearFeeDetails")
    Call<JsonElement> getAcdemicYearFeeDetails(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                               @Field("Acyear") String academicYear, @Field("ClassId") String classId);

    @FormUrlEncoded
    @POST("GetPaymentGatewayDetails")
    Call<JsonElement> getPaymentGatewayDetails(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                               @Field("Acyear") String academicYear, @Field("ClassId") String classId);

    /**
     * frequencyIds is sent as one FrequencyId string, so any joining of several ids happens before
     * the call.
     */
    @FormUrlEncoded
    @POST("GetStudentMultiFeeDetail")
    Call<JsonElement> getAtomMultiProductInfo(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                              @Field("Acyear") String academicYear, @Field("FrequencyId") String frequencyIds,
                                              @Field("ClassId") String classId, @Field("PID") String pId);

    /**
     * The only POST here without SchoolCode; amount and every other value travel as strings, so
     * formatting such as decimal places is left to the caller.
     */
    @FormUrlEncoded
    @POST("GeneratePayUMoneyHash")
    Call<JsonElement> payUMoneyHashGeneration(@Field("Amount") String amount, @Field("FirstName") String firstName,
                                              @Field("Phone") String phone, @Field("Email") String email,
                                              @Field("ProductInfo") String productInfo, @Field("Key") String key,
                                              @Field("TxnId") String txnId, @Field("Salt") String salt);

    /**
     * All nine fields are expected; a null value is left out of the form by Retrofit rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("CollectFeeDetails")
    Call<JsonElement> collectionFeeDetails(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId,
                                           @Field("StudentId") String userId, @Field("Acyear") String academicYear,
                                           @Field("AcyearId") String academicYearId, @Field("FrequencyId") String frequencyIds,
                                           @Field("TotalAmount") String totalAmount, @Field("OrderId") String orderId,
                                           @Field("PaymentId") String paymentId);

    /**
     * Posts the same keys as CollectFeeDetails plus HeadDetails; transactionId is sent under
     * OrderId.
     */
    @FormUrlEncoded
    @POST("CollectPartialFeeDetails")
    Call<JsonElement> collectionFeesDetails(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId,
                                            @Field("StudentId") String userId, @Field("Acyear") String academicYear,
                                            @Field("AcyearId") String academicYearId, @Field("FrequencyId") String frequencyIds,
                                            @Field("TotalAmount") String totalAmount, @Field("OrderId") String transactionId,
                                            @Field("PaymentId") String paymentId, @Field("HeadDetails") String headDetails);

    /**
     * Uses EmailId and MobileNo as keys, the same MobileNo key as the mobile look-up.
     */
    @FormUrlEncoded
    @POST("UpdateEmailPhoneNumber")
    Call<JsonElement> updateEmailPhoneNumber(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                             @Field("EmailId") String email, @Field("MobileNo") String phone);

    /**
     * Takes a frequency range and an order range as four separate strings, From before To in each
     * pair.
     */
    @FormUrlEncoded
    @POST("GetStudentFeeFrequencyAndHead")
    Call<JsonElement> getFrequencyAndHead(@Field("SchoolCode") String schoolCode, @Field("Acyear") String academicYear,
                                          @Field("StudentId") String userId, @Field("FromFrequencyId") String fromFrequencyId,
                                          @Field("ToFrequencyId") String toFrequencyId, @Field("FromOrder") String fromOrder,
                                          @Field("ToOrder") String toOrder);

    /**
     * Keyed only by school and year, with no student.
     */
    @FormUrlEncoded
    @POST("GetHeadWiseMarginAmount")
    Call<JsonElement> getHeadWiseMarginAmount(@Field("SchoolCode") String schoolCode, @Field("Acyear") String academicYear);

    @FormUrlEncoded
    @POST("GetStudentFeePaidAcademicyear")
    Call<JsonElement> getStudentFeePaidACYear(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId);

    /**
     * Same two keys as GetStudentFeePaidAcademicyear plus Acyear.
     */
    @FormUrlEncoded
    @POST("GetStudentHeadWiseFeePaidDetails")
    Call<JsonElement> getStudentHeadWiseFeePaidDetails(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                                       @Field("Acyear") String academicYear);

    // ********** class work **********

    @FormUrlEncoded
    @POST("GetHomework")
    Call<JsonElement> getHomeWorks(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId,
                                   @Field("HomeworkDate") String date);

    /**
     * Sends StudentId from a parameter named studentId instead of userId; the form key is the same
     * either way.
     */
    @FormUrlEncoded
    @POST("GetAttendanceDetails")
    Call<JsonElement> getAttendanceDetails(@Field("SchoolCode") String schoolCode, @Field("StudentId") String studentId);

    /**
     * Month and the FromDate/ToDate range are sent together as given; nothing here checks that
     * they agree.
     */
    @FormUrlEncoded
    @POST("GetStudentMonthlyAttendance")
    Call<JsonElement> getStudentMonthlyAttendance(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                                  @Field("Month") String month, @Field("FromDate") String fromDate,
                                                  @Field("ToDate") String toDate);

    /**
     * Date goes out as whatever string is passed; its format is not fixed here.
     */
    @FormUrlEncoded
    @POST("GetRemarks")
    Call<JsonElement> getRemarks(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                 @Field("Date") String date);

    /**
     * Takes no StudentId, only school and class.
     */
    @FormUrlEncoded
    @POST("GetClassTimetable")
    Call<JsonElement> getClassTimetable(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId);

    /**
     * UserType is posted as given; the interface does not limit its values.
     */
    @FormUrlEncoded
    @POST("GetCirculars")
    Call<JsonElement> getCirculars(@Field("SchoolCode") String schoolCode, @Field("UserType") String userType,
                                   @Field("ClassId") String classId, @Field("Date") String date);

    /**
     * Body order follows parameter order, Date before ClassId, which form decoding ignores.
     */
    @FormUrlEncoded
    @POST("GetOnlineClasses")
    Call<JsonElement> getOnlineClasses(@Field("SchoolCode") String schoolCode, @Field("Date") String date,
                                       @Field("ClassId") String classId);

    /**
     * startDate and endDate are posted as FromDate and ToDate.
     */
    @FormUrlEncoded
    @POST("GetClassSessionDetails")
    Call<JsonElement> getSessionSchedules(@Field("SchoolCode") String schoolCode, @Field("FromDate") String startDate,
                                          @Field("ToDate") String endDate, @Field("ClassId") String classId);

    /**
     * Sends one date at a time, with class and student.
     */
    @FormUrlEncoded
    @POST("GetStudentSessionAttendance")
    Call<JsonElement> getSessionAttendance(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId,
                                           @Field("Date") String date, @Field("StudentId") String userId);

    /**
     * Limit is a String, so the count is formatted by the caller, e.g. "10".
     */
    @FormUrlEncoded
    @POST("GetStudentwiseAchievements")
    Call<JsonElement> getAchievements(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                      @Field("ClassId") String classId, @Field("Limit") String limit);

    /**
     * Posts one field per call: FieldId names it, Value and DisplayValue carry it, so several
     * fields need several calls.
     */
    @FormUrlEncoded
    @POST("UpdateStudentProfileField")
    Call<JsonElement> uploadProfileFields(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                          @Field("ClassId") String classId, @Field("FieldId") String fieldId,
                                          @Field("Value") String value, @Field("DisplayValue") String displayValue);

    // ********** exams **********

    @FormUrlEncoded
    @POST("GetExamNames")
    Call<JsonElement> getExamsForSyllabus(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId);

    /**
     * ExamId is sent as text, next to student and class.
     */
    @FormUrlEncoded
    @POST("GetExamSyllabus")
    Call<JsonElement> getExamSyllabus(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                      @Field("ClassId") String classId, @Field("ExamId") String examId);

    @FormUrlEncoded
    @POST("GetStudentAcademicyearList")
    Call<JsonElement> getStudentAcYearDetails(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId);

    /**
     * Same three keys as the achievements call, without Limit.
     */
    @FormUrlEncoded
    @POST("GetResultAllowedStudent")
    Call<JsonElement> getResultAllowedStudent(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                              @Field("ClassId") String classId);

    /**
     * IsActivityView is a String flag posted as given.
     */
    @FormUrlEncoded
    @POST("GetStudentAcademicyearExamMarks")
    Call<JsonElement> getExamMarksYearWise(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                           @Field("Acyear") String academicYear, @Field("IsActivityView") String isActivityView);

    /**
     * Same keys as the year-wise marks call, without Acyear.
     */
    @FormUrlEncoded
    @POST("GetExamMarksHolyAngelsCBSE")
    Call<JsonElement> getExamMarksForHolyAngelsCBSE(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                                    @Field("IsActivityView") String isActivityView);

    /**
     * Identical fields to the call above; only the path differs.
     */
    @FormUrlEncoded
    @POST("GetExamMarksStJosephSalem")
    Call<JsonElement> getExamMarksForStJosephSalem(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                                   @Field("IsActivityView") String isActivityView);

    // ********** leave request **********

    @GET("GetServerDateTime")
    Call<JsonElement> getServerDateTime();

    /**
     * Distinct from getSessionSchedules despite the similar name; this one posts to
     * GetLeaveSessions.
     */
    @FormUrlEncoded
    @POST("GetLeaveSessions")
    Call<JsonElement> getSessions(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId);

    /**
     * Nine string fields, all posted as given; FromSession and ToSession travel beside the two
     * dates, and ReasonId and PatternId as ids.
     */
    @FormUrlEncoded
    @POST("SendLeaveRequest")
    Call<JsonElement> sendNewLeaveRequest(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                          @Field("ClassId") String classId, @Field("FromDate") String fromDate,
                                          @Field("ToDate") String toDate, @Field("FromSession") String fromSession,
                                          @Field("ToSession") String toSession, @Field("ReasonId") String reasonId,
                                          @Field("PatternId") String patternId);

    // ********** pages named by a full URL (WordPress JSON API, sheet data) **********

    @GET
    Call<JsonElement> getDrawings(@Url String url);

    @GET
    Call<JsonElement> getLatestNews(@Url String url);

    /**
     * No query fields are added; any parameters must already be part of the url string.
     */
    @GET
    Call<JsonElement> getJokes(@Url String url);

    /**
     * The JsonElement converter still applies, so the address must answer with JSON or parsing
     * fails.
     */
    @GET
    Call<JsonElement> getMySheet(@Url String url);

    // ********** exam timetable, leave request list, medical records (FragmentExamTimetable, FragmentLeaveRequest, FragmentMedicalRecords) **********

    @FormUrlEncoded
    @POST("GetExamTimetable")
    Call<JsonElement> getExamTimetable(@Field("SchoolCode") String schoolCode, @Field("ClassId") String classId);

    /**
     * Takes only SchoolCode and StudentId, with no date or limit.
     */
    @FormUrlEncoded
    @POST("GetLeaveRequests")
    Call<JsonElement> getLeaveRequests(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId);

    /**
     * Same Limit string as the achievements call.
     */
    @FormUrlEncoded
    @POST("GetMedicalRecords")
    Call<JsonElement> getMedicalRecords(@Field("SchoolCode") String schoolCode, @Field("StudentId") String userId,
                                        @Field("Limit") String limit);
}
