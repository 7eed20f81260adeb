/*
 * A customer's cId, email, first, middle and last names, and country in one flat row.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class CustomInfoGetEmailView {
    private Long cId;
    private String email;
    private String firstName;
    private String lastName;
    private String middle;
    private String country;
}
