/*
 * Evaluates an A/B test condition string to a Boolean. First, named variables are replaced with
 * app and device values. Then whitespace is removed and each two-character operator is shortened
 * to one symbol, and the string is split into operands, operators and parentheses. A shunting-yard
 * pass puts the tokens in postfix order, with comparisons ranked above & and |. A stack then
 * evaluates that postfix list, pushing each result back as "True" or "False".
 */
package app.abtest

import android.os.Build
import app.image.glide.isTablet
import java.util.EmptyStackException
import java.util.LinkedList
import java.util.Stack

class AbTestExpressionEvaluator(val abProperty: AbTestPercentageProvider) {
    @Throws(EmptyStackException::class)
    fun evaluate(exp: String): Boolean {
        // Example on a phone: "appVersion >= 20 && deviceType == phone" becomes "23 >= 20 && phone
        // == phone", and after the next step it becomes "23#20&phone=phone".
        var expression = exp.replace("appVersion", 23.toString())
            .replace("deviceModel", Build.MANUFACTURER ?: "Unknown")
            .replace("percentage", abProperty.getPercentage())
            .replace("operatingSystem", "Android")
            .replace("systemVersion", Build.VERSION.SDK_INT.toString())
            .replace("deviceType", if (abProperty.context.isTablet()) "tablet" else "phone")

        val stack = Stack<Char>()
        val operators = mutableListOf<String>()
        // Multi-character operators are mapped to single-character symbols
        expression = expression.replace("\\s".toRegex(), "")
            .replace("&&", "&")
            .replace("||", "|")
            .replace("==", "=")
            .replace(">=", "#")
            .replace("<=", "$")
            .replace("!=", "~")

        // Characters collect on the stack until a symbol arrives. For "23#20&phone=phone" this
        // gives the tokens 23, #, 20, &, phone, =, phone. Adjacent symbols add empty strings,
        // which are filtered out below.
        for (char in expression) {
            val charString = char.toString()
            if (Operators.operatorSymbols.contains(charString) || charString == "(" || charString == ")") {
                operators.add(joinStackedChars(stack))
                stack.clear()
                operators.add(charString)
            } else {
                stack.push(char)
            }
        }

        if (stack.isNotEmpty()) operators.add(joinStackedChars(stack))

        val operations = operators.filter { it.isNotEmpty() }
        val expStack = LinkedList<String>()
        val opsStack = Stack<String>()

        // True when op1 must be output before op2 is pushed: a comparison always goes first, and &
        // or | goes first only ahead of another & or |. So # is popped when & arrives, but & stays
        // when = arrives.
        fun checkPrecedence(op1: String, op2: String) =
            Operators.comparisonOperators.contains(op1) || !Operators.comparisonOperators.contains(op2)

        // Converts the infix tokens to postfix order
        for (operation in operations) {
            when {
                isOperand(operation) -> expStack.push(operation)
                isOperator(operation) -> {
                    while (opsStack.peekOrNull()?.let { isOperator(it) && it != "(" && checkPrecedence(it, operation) } == true) {
                        expStack.push(opsStack.pop())
                    }
                    opsStack.push(operation)
                }
                operation == "(" -> opsStack.push(operation)
                operation == ")" -> {
                    while (opsStack.peekOrNull() != null && opsStack.peekOrNull() != "(") {
                        expStack.push(opsStack.pop())
                        if (opsStack.peekOrNull() == "(")
                            opsStack.pop()
                    }
                }
            }
        }

        while (opsStack.size != 0) {
            expStack.push(opsStack.pop())
        }
        // push adds at the head of the LinkedList, so the list was built backwards. Reversing it
        // gives the postfix order 23 20 # phone phone = &.
        expStack.reverse()

        val operandStack = Stack<String>()
        for (n in expStack) {
            if (isOperand(n)) operandStack.push(n)
            else {
                val rhs = operandStack.pop()
                val lhs = operandStack.pop()
                // Numbers are compared as floats only when both sides parse. Otherwise strings are
                // compared, so phone = phone gives True. & and | appear only in the string branch,
                // because "True" and "False" never parse as floats.
                val result = if (lhs.toFloatOrNull() != null && rhs.toFloatOrNull() != null) {
                    when (n) {
                        "<" -> lhs.toFloat() < rhs.toFloat()
                        "$" -> lhs.toFloat() <= rhs.toFloat()
                        ">" -> lhs.toFloat() > rhs.toFloat()
                        "#" -> lhs.toFloat() >= rhs.toFloat()
                        "=" -> lhs.toFloat() == rhs.toFloat()
                        "~" -> lhs.toFloat() != rhs.toFloat()
                        else -> false
                    }
                } else {
                    when (n) {
                        "<" -> lhs < rhs
                        "$" -> lhs <= rhs
                        ">" -> lhs > rhs
                        "#" -> lhs >= rhs
                        "=" -> lhs == rhs
                        "~" -> lhs != rhs
                        "&" -> lhs.toBoolean() && rhs.toBoolean()
                        "|" -> lhs.toBoolean() || rhs.toBoolean()
                        else -> false
                    }
                }
                // String.toBoolean ignores case, so & and | and the final return read these values
                // back correctly.
                operandStack.push(if (result) "True" else "False")
            }
        }
        // An empty expression leaves no operands and yields false.
        return operandStack.peekOrNull()?.toBoolean() ?: false
    }

    private fun joinStackedChars(stack: Stack<Char>) = stack.joinToString("")
    private fun isOperand(q: String) = !isOperator(q) && q != "(" && q != ")"
    private fun isOperator(q: String) = Operators.operatorSymbols.contains(q)

    private fun <T> Stack<T>.peekOrNull(): T? {
        return try {
            peek()
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Evaluates only when the raw string contains a comparison operator; otherwise it throws the
     * same exception type that evaluate declares.
     */
    fun evaluateChecked(expression: String) = if (
        listOf("<", ">", "==", "!=", ">=", "<=").any {
            expression.contains(it)
        }
    ) evaluate(expression) else throw EmptyStackException()

    class Operators{
        companion object {
            internal val operatorSymbols = listOf("=", "~", "&", "|", ">", "<", "#", "$")
            internal val comparisonOperators = listOf("<", ">", "=", "~", "$", "#")
        }
    }
}
