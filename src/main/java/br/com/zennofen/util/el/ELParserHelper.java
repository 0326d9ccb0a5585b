/*
 * Turns an EL expression into the "${...}" form.
 */
package br.com.zennofen.util.el;

public class ELParserHelper {

    public static String toJspElExpression(String reelExpressionString) {
        if (reelExpressionString.startsWith("$")) {
            return reelExpressionString;
        }
        StringBuffer stringBuffer = new StringBuffer(reelExpressionString.length());
        stringBuffer.append('$');
        // Replaces everything before the first '{' with '$', so "#{a.b}" becomes "${a.b}".
        stringBuffer.append(reelExpressionString.substring(reelExpressionString.indexOf('{')));
        return stringBuffer.toString();
    }

}
