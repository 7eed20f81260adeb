/*
 * Holds a sender's first and last names and senderIdNumber, all strings.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class GlobalPayerEntity {
    private String senderFirstName;
    private String senderLastName;
    private String senderIdNumber;
}
