/*
 * Turns a string, such as the user ID in TicketUtils, into a ticket and back. encode XORs the
 * source plus its even-indexed characters with a random shift of 0 to 31, reverses it and wraps
 * seed;payload;suffix in Base64. decode undoes each step, since the same XOR reverses itself.
 */
package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.common.encrypt.EncryptUtils;
import cn.fenvilin.leke.common.utils.StringUtils;

import java.util.Random;

/**
 * 票据加密与解密方法。
 */
public class TicketEncrypt {
    private static final Random RDM = new Random();

    private static final int MAX_CHAR_SHIFT = 32;

    public static String encode(String source){
        int seed = RDM.nextInt(MAX_CHAR_SHIFT);
        StringBuilder content = shift(appendConfusions(source), seed).reverse();
        StringBuilder sb = new StringBuilder();
        sb.append(encodeSeed(seed)).append(";").append(EncryptUtils.encodeBase64(content.toString())).append(";").append(seed).append(seed);
        return EncryptUtils.encodeBase64(sb.toString());
    }

    private static String encodeSeed(int seed){
        return EncryptUtils.encodeBase64(EncryptUtils.encodeBase64(""+seed));
    }

    private static StringBuilder appendConfusions(String source){
        StringBuilder sb = new StringBuilder(source);
        int len = source.length();
        // Appends the chars at indices 0, 2, 4 and so on, so length n grows to n + ceil(n/2):
        // "abcd" becomes "abcdac".
        for(int i=0;i<len;i+=2){
            sb.append(source.charAt(i));
        }
        return sb;
    }

    private static StringBuilder shift(CharSequence chars, int seed){
        StringBuilder sb = new StringBuilder();
        // Keeps the shift within 0..31 for seeds parsed by decodeSeed; seeds from encode already
        // fall in that range.
        int sft = seed % MAX_CHAR_SHIFT;
        for (int i = 0; i < chars.length(); i++) {
            char ch = chars.charAt(i);
            int charCode = ch ^ sft;
            sb.append((char)charCode);
        }
        return sb;
    }

    public static String decode(String source){
        if(StringUtils.isEmpty(source)){
            throw new IllegalArgumentException("ticket error, ticket is empty");
        }
        String decoded = null;
        try {
            decoded = EncryptUtils.decodeBase64ToString(source);
            String[] tuple = decoded.split(";");
            int random = decodeSeed(tuple[0]);
            String temp = EncryptUtils.decodeBase64ToString(tuple[1]);
            StringBuilder content = shift(temp, random).reverse();
            // Drops the appended copies, because n + ceil(n/2) times 2/3 rounds down to n: 6 gives
            // 4 for "abcd", and 8 gives 5 for a 5-char source.
            int len = content.length() * 2 / 3;
            return content.substring(0, len).toString();
        }
        catch (Exception e){
            throw new IllegalArgumentException("非法操作，请重新登录！Ticket error,ticket is " + source + ". decode:" + decoded,e);
        }
    }

    private static int decodeSeed(String source){
        return Integer.parseInt(EncryptUtils.decodeBase64ToString(EncryptUtils.decodeBase64ToString(source)));
    }
}
