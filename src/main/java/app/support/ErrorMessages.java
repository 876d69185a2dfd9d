/*
 * Turns a list of server error objects into readable text, one line per error. formatErrors walks
 * the list and calls formatError for each entry. formatError maps the field code and the message
 * code through two switches onto labels held by private enums, whose toString returns the label.
 * Codes it does not recognise get generic labels.
 */
package app.support;

import com.telvafen.audioguide.api.response.new_version_response.BaseErrorResponse;

import java.util.List;

public class ErrorMessages {



    /**
     * Entries are joined with "\n" and there is no trailing newline, because the counter i equals
     * errors.size() only after the last entry. Two email errors give "Email Required \nEmail Not
     * unique ", an empty list gives "", and a null list throws NullPointerException.
     */
    public static String formatErrors(List<BaseErrorResponse> errors) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (BaseErrorResponse error : errors) {
            i++;
            builder.append(formatError(error));
            if (i != errors.size()) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }


    @SuppressWarnings("ConstantConditions")
    private static String formatError(BaseErrorResponse error) {
        // Output is the field label followed by the description text. For example, field "email"
        // with message "fe-required" gives "Email Required ". A null field or message throws
        // NullPointerException in the string switch.
        StringBuilder strBuilder = new StringBuilder();
        StringBuilder errorBuilder = new StringBuilder();

        // Формирование названия поля
        switch (error.getField()) {
            case "email":
                strBuilder.append(FieldName.EMAIL).append(" ");
                break;
            // Any field other than "email" gets the generic label with no trailing space, so it
            // runs straight into the description text.
            default:
                strBuilder.append(FieldName.SOME_FIELD);
        }

        // Формирование описания ошибки
        switch (error.getMsg()) {
            case "fe-incorrect-login-password":
                errorBuilder.append(ErrorCode.INCORRECT).append(" ");
                break;
            case "fe-required":
                errorBuilder.append(ErrorCode.REQUIRED).append(" ");
                break;
            case "fe-email-not-unique":
                errorBuilder.append(ErrorCode.NOT_UNIQUE).append(" ");
                break;
            // Message codes that match no case get the generic "Error" label, also with no
            // trailing space.
            default:
                errorBuilder.append(ErrorCode.SOME_TYPE);
        }

        // Формирование окончательного вывода
        return strBuilder.toString() + errorBuilder.toString();
    }


    /**
     * Display labels for field codes; each constant's toString returns its label, which
     * StringBuilder.append uses when the constant is appended.
     */
    private enum FieldName {
        NAME {
            @Override
            public String toString() {
                return "Name";
            }
        },
        PASSWORD {
            @Override
            public String toString() {
                return "Password";
            }
        },
        EMAIL {
            @Override
            public String toString() {
                return "Email";
            }
        },
        SOME_FIELD {
            @Override
            public String toString() {
                return "Some filed";
            }
        }
    }



    /**
     * Display labels for error descriptions, produced through toString in the same way.
     */
    private enum ErrorCode {
        WRONG {
            @Override
            public String toString() {
                return "Wrong";
            }
        },
        REQUIRED {
            @Override
            public String toString() {
                return "Required";
            }
        },
        INCORRECT {
            @Override
            public String toString() {
                return "Incorrect";
            }
        },
        SOME_TYPE {
            @Override
            public String toString() {
                return "Error";
            }
        },
        NOT_UNIQUE {
            @Override
            public String toString() {
                return "Not unique";
            }
        }
    }

}
