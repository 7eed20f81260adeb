/*
 * Maps a row of user_google_email describing one mail account: its googleId and address, password,
 * the holder's first and last name, calling code, extra phone and email, creation and last login
 * times, delFlag and a remark.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;

import lombok.Data;

/**
 * A company mail account; delFlag 1 while it exists at Google, 0 once gone.
 */
@Data
@Entity
@Table(name = "user_google_email")
public class UserGoogleEmailTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String googleId;
    private String googleEmail;
    private String googlePassword;
    private String firstName;
    private String lastName;
    private String callingCode;
    private String extraPhone;
    private String extraEmail;
    /**
     * creationTime and lastLoginTime are Strings, not Date, so no date conversion happens when a
     * row is loaded or saved.
     */
    private String creationTime;
    private String lastLoginTime;
    private Integer delFlag;
    private String remark;
}
