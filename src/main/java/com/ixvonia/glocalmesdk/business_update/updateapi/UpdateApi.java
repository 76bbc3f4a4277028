/*
 * Retrofit interface for the update server's two endpoints. Each method POSTs to a relative path
 * from UpdateServerUrls, sends every argument as a query parameter, and returns the raw
 * ResponseBody.
 */
package com.ixvonia.glocalmesdk.business_update.updateapi;

import com.ixvonia.glocalmesdk.business_update.updateconstants.UpdateServerUrls;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdateApi {
    @POST(UpdateServerUrls.VERSION_CHECK)
    Observable<ResponseBody> versionCheck(@Query("SID") String SID, @Query("VER") String VER, @Query("CFG") String CFG,
                                 @Query("DID") String DID, @Query("REG") String REG, @Query("FLG") String FLG,@Query("USR") String USR);
    /**
     * Takes the same parameters as versionCheck except CFG.
     */
    @POST(UpdateServerUrls.VERSION_DESCRIBE)
    Observable<ResponseBody> versionDescribe(@Query("SID") String SID, @Query("VER") String VER,
                              @Query("DID") String DID, @Query("REG") String REG, @Query("FLG") String FLG,@Query("USR") String USR);
}
