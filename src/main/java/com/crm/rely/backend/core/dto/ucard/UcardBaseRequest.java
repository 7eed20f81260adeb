/*
 * Carries a String type and a String data; data stays unparsed text in this class.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class UcardBaseRequest {
    private String type;
    private String data;
}
