package com.lorbera.net.api;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtHandlerAdapter;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.impl.Base64Codec;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class JWTUtils {
    
    /**
     * Parses the token using the Base64 form of the key string's bytes as the signing key, and
     * returns the body as text. A signed token whose signature does not match makes parse throw.
     */
    public static String decrypt(String encData) {
        String codedArray = encData;
        String DDO_SECRET_KEY2 = "YOUR_JWT_SIGNING_KEY";
        String bytesEncoded = Base64Codec.BASE64.encode(DDO_SECRET_KEY2.getBytes());
        String body = Jwts.parser().setSigningKey(bytesEncoded).parse(codedArray, new JwtHandlerAdapter<Object>() {
            @Override
            public Object onPlaintextJws(Jws<String> jws) {
                return jws.getBody();
            }

            @Override
            public Object onClaimsJws(Jws<Claims> jws) {
                return jws.getBody();
            }
        }).toString();
        return body;
    }
    
    /**
     * Returns null for null input. getBytes uses the platform default charset, so non-ASCII input
     * can hash differently across devices.
     */
    public static String md5(String s) throws NoSuchAlgorithmException {
        if (s != null) {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(s.getBytes());

            // BigInteger drops leading zeros, so a digest starting with byte 0x0f gives only 31
            // hex characters.
            final String str = new BigInteger(1, messageDigest.digest()).toString(16);

            final StringBuilder sb = new StringBuilder(str);

            // Add preceding 0s to make it 32 hex characters long
            while (sb.length() < 32) {
                sb.insert(0, "0");
            }

            return sb.toString();
        } else {
            return null;
        }
    }
}
