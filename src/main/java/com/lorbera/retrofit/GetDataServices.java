/*
 * Declares the backend HTTP calls as a Retrofit interface; Retrofit builds the implementation, and
 * each method returns a Call that the caller executes or enqueues. Fixed paths begin with "/", so
 * they resolve from the root of the base URL's host. The three add calls post different body types
 * to the same profile endpoint.
 */
package com.lorbera.retrofit;

import com.lorbera.model.CarDetailItem;
import com.lorbera.model.CarTypeResponse;
import com.lorbera.model.CityListResponse;
import com.lorbera.model.CreateDriverItem;
import com.lorbera.model.DCORegistrationItem;
import com.lorbera.model.MobileNumExistItem;
import com.lorbera.model.NewBusinessCountResponse;
import com.lorbera.model.OnTripDriverPhotoItems;
import com.lorbera.model.OnTripDriverPhotoResponse;
import com.lorbera.model.RegistrationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GetDataServices {
    @GET("/vendor/api/profile/v1/profile.php?action=getAllCities")
    Call<CityListResponse> getCities();

    @GET("/vendor/api/booking/v1/driverNcarMGMT.php?action=FETCH_CAR_TYPES_APP")
    Call<CarTypeResponse> getCarType();

    @GET
    Call<NewBusinessCountResponse> getNewBusinessCount(@Url String url);

    @POST("/vendor/api/profile/v1/profile.php")
    Call<RegistrationResponse> addVendor(@Body DCORegistrationItem vendor);

    @POST("/vendor/api/profile/v1/profile.php")
    Call<RegistrationResponse> addCarDetail(@Body CarDetailItem carDetailItem);

    @POST("/vendor/api/profile/v1/profile.php")
    Call<RegistrationResponse> addDriverDetail(@Body CreateDriverItem carDetailItem);

    @GET()
    Call<MobileNumExistItem> getDriverNumExist(@Url String url);

    @POST("/vendor/api/booking/v1/driverNcarMGMT.php")
    Call<OnTripDriverPhotoResponse> driverSelfie(@Body OnTripDriverPhotoItems selfie);

}
