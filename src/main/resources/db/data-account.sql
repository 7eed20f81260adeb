INSERT IGNORE INTO account_type (id, name, status, sort) VALUES (1, 'STANDARD', 1, 1), (2, 'ECN', 1, 2);
