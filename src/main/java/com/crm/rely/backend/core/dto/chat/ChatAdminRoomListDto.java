/*
 * One room in the admin chat list: roomId and rocketRoomId, the customer, managerName,
 * lastMessageTime, and the customer's cId, name parts, email and phone.
 */
package com.crm.rely.backend.core.dto.chat;

import java.util.Date;
import lombok.Data;

@Data
public class ChatAdminRoomListDto {
    private Long roomId;
    private String rocketRoomId;
    private Long customerId;
    private String managerName;
    private Date lastMessageTime;
    private Long cId;
    private String firstName;
    private String middle;
    private String lastName;
    private String nameEn;
    private String email;
    private String phone;
}
