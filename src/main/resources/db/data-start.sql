-- The first manager holds the root stamp (''), the prefix of every other manager's stamp.
INSERT IGNORE INTO user_info (id, username, password, email, valid, role_id, ip_limit, lang, stamp, add_time)
VALUES (1, 'admin', 'admin123', 'admin@localhost', 1, NULL, 0, 'en', '', NOW());
